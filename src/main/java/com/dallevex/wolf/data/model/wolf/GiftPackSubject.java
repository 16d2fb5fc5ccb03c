/*
 * Pairs a diamond amount with a list of GiftPackSku entries and encodes both in the JCE format,
 * with diamond as tag 0 and the list as tag 1. When decoding, readFrom hands the stream a static
 * prototype list, cache_skus, built once and shared by every instance, from which the stream takes
 * the element type. The Parcel methods wrap the same JCE bytes. equals, hashCode and display all
 * cover both fields.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GiftPackSubject extends JceStruct implements Parcelable, Cloneable{
    public int diamond = 0;

    /**
     * Starts as null rather than an empty list, and writeTo leaves tag 1 out while it stays null.
     */
    public ArrayList<GiftPackSku> skus = null;

    /**
     * Keeps diamond at 0 and skus at null, which is the state that CREATOR hands to readFrom.
     */
    public GiftPackSubject() {
        this.setDiamond(diamond);
        this.setSkus(skus);
    }

    public GiftPackSubject(int diamond, ArrayList<GiftPackSku> skus) {
        this.setDiamond(diamond);
        this.setSkus(skus);
    }

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public ArrayList<GiftPackSku> getSkus() {
		return skus;
	}

	public void setSkus(ArrayList<GiftPackSku> skus) {
		this.skus = skus;
	}

	@Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        GiftPackSubject that = (GiftPackSubject) obj;

        if(!JceUtil.equals(this.diamond, that.diamond)) return false;
        if(!JceUtil.equals(this.skus, that.skus)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Two slots, one per field; the list's hash comes from JceUtil, so it follows the list
        // contents.
        int[] ai = new int[2];
        ai[0] = JceUtil.hashCode(diamond);
        ai[1] = JceUtil.hashCode(skus);
        return Arrays.hashCode(ai);
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException raised by the superclass is caught and discarded, and
            // null is returned in its place.
            return super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return null;
    }

    @Override
    public void writeTo(JceOutputStream ds) {
        ds.write(diamond, 0);
        // A null list is skipped entirely rather than written as empty, so the reader finds no tag
        // 1.
        if(null != this.skus) {
            ds.write(this.skus, 1);
        }
    }

    // cache data
    static ArrayList<GiftPackSku> cache_skus;
    @Override
    public void readFrom(JceInputStream dc) {
        this.setDiamond(dc.read(this.diamond, 0, false));
        // Built lazily on the first decode, the prototype holds one default GiftPackSku so the
        // stream knows which struct to construct for each list element; the same static list then
        // serves every later readFrom on any instance.
        if(cache_skus == null) {
            cache_skus = new ArrayList<GiftPackSku>();
            cache_skus.add(new GiftPackSku());
        }
        // The cast to ArrayList<GiftPackSku> is unchecked, and the field takes whatever the stream
        // returns for tag 1.
        this.setSkus((ArrayList<GiftPackSku>) dc.read((Object) cache_skus, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.diamond, "diamond");
        displayer.display(this.skus, "skus");
    }

    public static final Creator<GiftPackSubject> CREATOR = new Creator<GiftPackSubject>() {

        // Reads the single byte array that writeToParcel produced and decodes it, list included,
        // into a new default instance.
        public GiftPackSubject createFromParcel(Parcel source) {
            byte[] byteArray = source.createByteArray();
            JceInputStream _os = new JceInputStream();
            _os.wrap(byteArray);
            GiftPackSubject op = new GiftPackSubject();
            op.readFrom(_os);
            return op;
        }

        public GiftPackSubject[] newArray(int size) {
            return new GiftPackSubject[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Encodes diamond and any non-null list to JCE bytes, then writes them as one byte array;
        // the flags value i is ignored.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Wolf.GiftPackSubject";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.GiftPackSubject";
    }

}
