/*
 * Holds two integer amounts, diamond and fullDiamond, and encodes them in the JCE binary format
 * under tags 0 and 1. writeTo and readFrom are the codec pair. writeToParcel and CREATOR wrap
 * those same bytes so the object can travel in an Android Parcel. equals, hashCode and display
 * each walk the same two fields, so a new field has to be added to every one of these methods
 * under one shared tag.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftPackPrice extends JceStruct implements Parcelable, Cloneable{
    /**
     * 售卖所需花费
     */
    public int diamond = 0;

    public int fullDiamond = 0;

    /**
     * Passes each field's own initializer value to its setter, so a new instance holds 0 and 0;
     * CREATOR starts from this state before readFrom overwrites it.
     */
    public GiftPackPrice() {
        this.setDiamond(diamond);
        this.setFullDiamond(fullDiamond);
    }

    public GiftPackPrice(int diamond, int fullDiamond) {
        this.setDiamond(diamond);
        this.setFullDiamond(fullDiamond);
    }

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public int getFullDiamond() {
		return fullDiamond;
	}

	public void setFullDiamond(int fullDiamond) {
		this.fullDiamond = fullDiamond;
	}

	@Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a GiftPackPrice, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;

        GiftPackPrice that = (GiftPackPrice) obj;

        if(!JceUtil.equals(this.diamond, that.diamond)) return false;
        if(!JceUtil.equals(this.fullDiamond, that.fullDiamond)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hash fills one slot and Arrays.hashCode combines them in order, so two
        // prices that pass equals produce the same hash.
        int[] ai = new int[2];
        ai[0] = JceUtil.hashCode(diamond);
        ai[1] = JceUtil.hashCode(fullDiamond);
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        try {
            // If the superclass clone throws CloneNotSupportedException, the exception is
            // swallowed and this method returns null, so callers get either a copy or null.
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream ds) {
        // Fields are identified on the wire by these tag numbers, and readFrom must read the same
        // numbers or values land in the wrong field.
        ds.write(diamond, 0);
        ds.write(fullDiamond, 1);
    }

    @Override
    public void readFrom(JceInputStream dc) {
        // The current value is passed as the fallback and false marks the tag optional, so bytes
        // that lack tag 1 leave fullDiamond as it was, 0 on a fresh instance.
        this.setDiamond(dc.read(this.diamond, 0, false));
        this.setFullDiamond(dc.read(this.fullDiamond, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.diamond, "diamond");
        displayer.display(this.fullDiamond, "fullDiamond");
    }

    public static final Creator<GiftPackPrice> CREATOR = new Creator<GiftPackPrice>() {

        public GiftPackPrice createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote and decodes it into a new
            // instance, so both sides must keep using one byte array per object.
            byte[] byteArray = source.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(byteArray);
            GiftPackPrice op = new GiftPackPrice();
            op.readFrom(_os);
            return op;
        }

        public GiftPackPrice[] newArray(int size) {
            return new GiftPackPrice[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Encodes the whole struct to JCE bytes first and writes them as one array; the flags
        // argument i is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.GiftPackPrice";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GiftPackPrice";
    }

}
