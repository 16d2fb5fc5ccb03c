/*
 * Carries a verdict on an audio item: an id string, an int violation flag and a reason string.
 * writeTo and readFrom map these to JCE tags 0, 1 and 2. The Parcelable path wraps that encoding
 * in a byte array, so both transports share one layout. Either string may be null, and writeTo
 * then omits its tag.
 */
package com.dallevex.wolf.data.model.wolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PunishAudioFileReq extends JceStruct implements Parcelable, Cloneable{

    public String additionalId = "";
    public int isViolation = 0;
    public String violateReason = "";

    /**
     * Reassigns each field its initial value, leaving an empty id, a 0 flag and an empty reason.
     */
    public PunishAudioFileReq()
    {
        setAdditionalId(this.additionalId);
        setIsViolation(this.isViolation);
        setViolateReason(this.violateReason);
    }

    /**
     * Arguments are stored as given; a null string is accepted here and later skipped by writeTo.
     */
    public PunishAudioFileReq(String additionalId, int isViolation, String violateReason)
    {
        setAdditionalId(additionalId);
        setIsViolation(isViolation);
        setViolateReason(violateReason);
    }

    public String getAdditionalId()
    {
        return additionalId;
    }

    public void setAdditionalId(String additionalId)
    {
        this.additionalId = additionalId;
    }

    public int getIsViolation()
    {
        return isViolation;
    }

    public void setIsViolation(int isViolation)
    {
        this.isViolation = isViolation;
    }

    public String getViolateReason()
    {
        return violateReason;
    }

    public void setViolateReason(String violateReason)
    {
        this.violateReason = violateReason;
    }

    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        PunishAudioFileReq t = (PunishAudioFileReq) o;
        // The strings are cast to Object to select JceUtil's object overload, while isViolation
        // uses the int overload.
        return ((JceUtil.equals((Object) this.additionalId, (Object) t.additionalId)))
                && ((JceUtil.equals(this.isViolation, t.isViolation)))
                && ((JceUtil.equals((Object) this.violateReason, (Object) t.violateReason)));
    }

    public int hashCode()
    {
        // Per-field JceUtil hashes are combined by Arrays.hashCode, so the same three fields drive
        // both equals and hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.additionalId), JceUtil.hashCode(this.isViolation),
                JceUtil.hashCode(this.violateReason)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * A null string writes nothing for its tag, so a reader sees that field as absent; isViolation
     * at tag 1 is always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.additionalId) {
            _os.write(this.additionalId, 0);
        }
        _os.write(this.isViolation, 1);
        if (null != this.violateReason) {
            _os.write(this.violateReason, 2);
        }
    }

    /**
     * readString gets no fallback value, so the id and the reason are replaced by whatever the
     * stream yields for tags 0 and 2, even when those tags are absent; only isViolation keeps its
     * current value as a default.
     */
    public void readFrom(JceInputStream _is)
    {
        setAdditionalId(
                _is.readString(0, false));
        setIsViolation(
                _is.read(this.isViolation, 1, false));
        setViolateReason(
                _is.readString(2, false));
    }


    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.additionalId, "additionalId");
        _ds.display(this.isViolation, "isViolation");
        _ds.display(this.violateReason, "violateReason");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * This is the same encoding writeTo produces for JCE; flags is not consulted.
     */
    public void writeToParcel(Parcel _pc, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _pc.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PunishAudioFileReq> CREATOR = new Parcelable.Creator<PunishAudioFileReq>()
    {


        public PunishAudioFileReq createFromParcel(Parcel source)
        {
            byte[] vData = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(vData);
            PunishAudioFileReq result = new PunishAudioFileReq();
            result.readFrom(_is);
            return result;
        }

        public PunishAudioFileReq[] newArray(int size)
        {
            return new PunishAudioFileReq[size];
        }
    };

    /**
     * Returns the JCE type name with the Wolf module prefix; fullClassName gives the Java name.
     */
    public String className()
    {
        return "Wolf.PunishAudioFileReq";
    }

    public String fullClassName()
    {
        return "com.dallevex.wolf.data.model.wolf.PunishAudioFileReq";
    }


}
