/*
 * Holds one push notice (a type code, alert, title, image URL, action, two long values and a trace
 * id) and converts it to and from the JCE tagged binary format. writeTo and readFrom form the only
 * codec. writeToParcel and CREATOR wrap that same byte form inside an Android Parcel, so both
 * paths agree only while tag numbers and field order match on each side. equals, hashCode and
 * display walk the same eight fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PhonePushNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Field initializers run before this body, so each setter just reassigns the declared default
     * (0 or an empty string); the calls change nothing unless a setter is made to do more.
     */
    public PhonePushNotice() {
        setINoticeType(this.iNoticeType);
        setSAlert(this.sAlert);
        setSTitle(this.sTitle);
        setSImageUrl(this.sImageUrl);
        setSAction(this.sAction);
        setLFlag(this.lFlag);
        setLPushId(this.lPushId);
        setSTraceId(this.sTraceId);
    }

    /**
     * Values are stored as given; a null string is kept and later makes writeTo leave that tag
     * out.
     */
    public PhonePushNotice(int iNoticeType, String sAlert, String sTitle, String sImageUrl, String sAction, long lFlag, long lPushId, String sTraceId) {
        setINoticeType(iNoticeType);
        setSAlert(sAlert);
        setSTitle(sTitle);
        setSImageUrl(sImageUrl);
        setSAction(sAction);
        setLFlag(lFlag);
        setLPushId(lPushId);
        setSTraceId(sTraceId);
    }

    public int iNoticeType = 0;

    public int getINoticeType() {
        return iNoticeType;
    }

    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
    }

    public String sAlert = "";

    public String getSAlert() {
        return sAlert;
    }

    public void setSAlert(String sAlert) {
        this.sAlert = sAlert;
    }

    public String sTitle = "";

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String sImageUrl = "";

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public String sAction = "";

    public String getSAction() {
        return sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public long lFlag = 0L;

    public long getLFlag() {
        return lFlag;
    }

    public void setLFlag(long lFlag) {
        this.lFlag = lFlag;
    }

    public long lPushId = 0;

    public long getLPushId() {
        return lPushId;
    }

    public void setLPushId(long lPushId) {
        this.lPushId = lPushId;
    }

    public String sTraceId = "";

    public String getSTraceId() {
        return sTraceId;
    }

    public void setSTraceId(String sTraceId) {
        this.sTraceId = sTraceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass is never
        // equal to a plain PhonePushNotice.
        if (o == null || getClass() != o.getClass()) return false;

        PhonePushNotice _o = (PhonePushNotice) o;
        return JceUtil.equals(iNoticeType, _o.iNoticeType)
                && JceUtil.equals(sAlert, _o.sAlert)
                && JceUtil.equals(sTitle, _o.sTitle)
                && JceUtil.equals(sImageUrl, _o.sImageUrl)
                && JceUtil.equals(sAction, _o.sAction)
                && JceUtil.equals(lFlag, _o.lFlag)
                && JceUtil.equals(lPushId, _o.lPushId)
                && JceUtil.equals(sTraceId, _o.sTraceId);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects get equal hashes;
        // Arrays.hashCode folds them in order, so swapping two field values changes the result.
        int[] seed = {JceUtil.hashCode(iNoticeType),
                JceUtil.hashCode(sAlert),
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sImageUrl),
                JceUtil.hashCode(sAction),
                JceUtil.hashCode(lFlag),
                JceUtil.hashCode(lPushId),
                JceUtil.hashCode(sTraceId)};
        return Arrays.hashCode(seed);
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone reports CloneNotSupportedException.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream $os) {
        // Tags 0 to 7 must match readFrom and the peer's schema. Primitives are always written,
        // but a string is written only when non-null, so a null field leaves its tag out of the
        // output.
        $os.write(iNoticeType, 0);
        if (null != this.sAlert) $os.write(sAlert, 1);
        if (null != this.sTitle) $os.write(sTitle, 2);
        if (null != this.sImageUrl) $os.write(sImageUrl, 3);
        if (null != this.sAction) $os.write(sAction, 4);
        $os.write(lFlag, 5);
        $os.write(lPushId, 6);
        if (null != this.sTraceId) $os.write(sTraceId, 7);
    }

    @Override
    public void readFrom(JceInputStream $is) {
        // Every tag is read as optional. For primitives the current field value is passed in as
        // the fallback, so on a fresh instance a missing tag 0, 5 or 6 yields 0. Strings are
        // replaced by whatever readString returns, and the old value is never consulted.
        setINoticeType($is.read(this.iNoticeType, 0, false));
        setSAlert($is.readString(1, false));
        setSTitle($is.readString(2, false));
        setSImageUrl($is.readString(3, false));
        setSAction($is.readString(4, false));
        setLFlag($is.read(this.lFlag, 5, false));
        setLPushId($is.read(this.lPushId, 6, false));
        setSTraceId($is.readString(7, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints each field under its name at the given nesting level, in tag order.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iNoticeType, "iNoticeType");
        _ds.display(sAlert, "sAlert");
        _ds.display(sTitle, "sTitle");
        _ds.display(sImageUrl, "sImageUrl");
        _ds.display(sAction, "sAction");
        _ds.display(lFlag, "lFlag");
        _ds.display(lPushId, "lPushId");
        _ds.display(sTraceId, "sTraceId");
    }

    /**
     * The raw Creator type forces newArray and createFromParcel to return Object, so they only
     * delegate to the typed helpers above them.
     */
    public static final Parcelable.Creator<PhonePushNotice> CREATOR = new Parcelable.Creator() {
        public PhonePushNotice[] createArray(int size) {
            return new PhonePushNotice[size];
        }

        public PhonePushNotice decodeFromParcel(Parcel parcel) {
            // Expects exactly the single byte array that writeToParcel stores and decodes it into
            // a fresh instance, so primitive tags absent from the bytes end up as 0.
            byte [] buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(buf);
            PhonePushNotice result = new PhonePushNotice();
            result.readFrom(_is);
            return result;
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return decodeFromParcel(source);
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array; flags is ignored,
        // and decodeFromParcel must read it back with createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a fixed string; moving or renaming the class does not update it.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.PhonePushNotice";
    }

    public String className() {
        return "HUYA.PhonePushNotice";
    }
}
