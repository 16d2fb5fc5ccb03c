/*
 * Notification struct carrying version-range data: a maximum delay, minimum and maximum version
 * strings, and a list of versions to skip. It is encoded with JCE tags 0 to 3 and is also
 * Parcelable. writeToParcel stores the JCE bytes as one array, and CREATOR decodes them back
 * through readFrom. The tag numbers in writeTo and readFrom must match for a round trip to keep
 * every field.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Notify动态参数
 */
public class PullDynamicConfigNotify extends JceStruct implements Parcelable, Cloneable {
    /**
     * Reverses writeToParcel: it takes the byte array, wraps it in a JCE input stream and fills a
     * new instance through readFrom.
     */
    public static final Creator<PullDynamicConfigNotify> CREATOR = new Creator<PullDynamicConfigNotify>() {
        public PullDynamicConfigNotify readFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.wrap(data);
            PullDynamicConfigNotify cls = new PullDynamicConfigNotify();
            cls.readFrom(ois);
            return cls;
        }

        public PullDynamicConfigNotify[] newArrayOf(int size) {
            return new PullDynamicConfigNotify[size];
        }

        @Override
        public PullDynamicConfigNotify[] newArray(int i) {
            return newArrayOf(i);
        }

        @Override
        public PullDynamicConfigNotify createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers have already run, so these calls store the defaults again: delay 0, two
     * empty version strings and a null skip list.
     */
    public PullDynamicConfigNotify() {
        setIMaxDelay(this.iMaxDelay);
        setSMinVersion(this.sMinVersion);
        setSMaxVersion(this.sMaxVersion);
        setVVersionSkip(this.vVersionSkip);
    }

    public PullDynamicConfigNotify(int iMaxDelay, String sMinVersion, String sMaxVersion, ArrayList<String> vVersionSkip) {
        setIMaxDelay(iMaxDelay);
        setSMinVersion(sMinVersion);
        setSMaxVersion(sMaxVersion);
        setVVersionSkip(vVersionSkip);
    }

    public int getIMaxDelay() {
        return iMaxDelay;
    }

    public void setIMaxDelay(int iMaxDelay) {
        this.iMaxDelay = iMaxDelay;
    }

    public String getSMinVersion() {
        return sMinVersion;
    }

    public void setSMinVersion(String sMinVersion) {
        this.sMinVersion = sMinVersion;
    }

    public String getSMaxVersion() {
        return sMaxVersion;
    }

    public void setSMaxVersion(String sMaxVersion) {
        this.sMaxVersion = sMaxVersion;
    }

    public ArrayList<String> getVVersionSkip() {
        return vVersionSkip;
    }

    public void setVVersionSkip(ArrayList<String> vVersionSkip) {
        this.vVersionSkip = vVersionSkip;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PullDynamicConfigNotify other = (PullDynamicConfigNotify) obj;
        // Equality covers all four fields. The casts make the two version strings compare as
        // Objects, and the skip list is compared through the JceUtil overload for collections.
        return JceUtil.equals(iMaxDelay, other.iMaxDelay) && JceUtil.equals((Object) sMinVersion, (Object) other.sMinVersion) && JceUtil.equals((Object) sMaxVersion, (Object) other.sMaxVersion) && JceUtil.equals(vVersionSkip, other.vVersionSkip);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, so equal notifications always hash
        // equally.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iMaxDelay), JceUtil.hashCode(sMinVersion), JceUtil.hashCode(sMaxVersion), JceUtil.hashCode(vVersionSkip)});
    }

    /**
     * Shallow copy: the clone shares the same vVersionSkip list, so changing that list through one
     * object is visible through the other.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os) {
        // The delay is always written at tag 0. A null string or list is skipped, so its tag is
        // missing from the encoded bytes.
        os.write(this.iMaxDelay, 0);
        if (null != sMinVersion) {
            os.write(sMinVersion, 1);
        }
        if (null != sMaxVersion) {
            os.write(sMaxVersion, 2);
        }
        if (null != vVersionSkip) {
            os.write(vVersionSkip, 3);
        }
    }

    /**
     * Static template, built on first use, whose single string element tells the decoder the
     * element type of tag 3.
     */
    static ArrayList<String> cache_vVersionSkip;

    public void readFrom(JceInputStream is) {
        // Each tag is read as optional, and the current delay is passed in as the fallback value
        // for tag 0.
        setIMaxDelay(is.read(iMaxDelay, 0, false));
        setSMinVersion(is.readString(1, false));
        setSMaxVersion(is.readString(2, false));
        if (cache_vVersionSkip == null) {
            cache_vVersionSkip = new ArrayList<String>();
            cache_vVersionSkip.add("");
        }
        // The field is set to the list that the stream returns for tag 3. The cached template only
        // supplies the element type.
        setVVersionSkip((ArrayList<String>) is.read((Object) cache_vVersionSkip, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMaxDelay, "iMaxDelay");
        _ds.display(sMinVersion, "sMinVersion");
        _ds.display(sMaxVersion, "sMaxVersion");
        _ds.display(vVersionSkip, "vVersionSkip");
    }

    /**
     * Parcel form is one byte array holding the JCE encoding, so a parcel round trip has the same
     * field coverage as writeTo and readFrom.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public int iMaxDelay = 0;
    public String sMinVersion = "";
    public String sMaxVersion = "";
    public ArrayList<String> vVersionSkip = null;

    public String className() {
        return "HUYA.PullDynamicConfigNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PullDynamicConfigNotify";
    }
}
