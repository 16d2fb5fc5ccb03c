/*
 * Request struct for fetching dynamic parameters, carried in the JCE binary format and also passed
 * through Android parcels. writeTo and readFrom map the seven fields to tags 1 to 7, and the two
 * must stay in step. writeToParcel wraps the JCE bytes in a single byte array, and CREATOR unwraps
 * that array and decodes it with readFrom. equals and hashCode both cover the same seven fields.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 获取动态参数
 */
public class GetConfigReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds a request from the byte array that writeToParcel stores. The decode goes through
     * readFrom, so parcel order and JCE tag order are tied together.
     */
    public static final Creator<GetConfigReq> CREATOR = new Creator<GetConfigReq>() {
        public GetConfigReq readFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream ois = new JceInputStream();
            ois.wrap(data);
            GetConfigReq cls = new GetConfigReq();
            cls.readFrom(ois);
            return cls;
        }

        public GetConfigReq[] newArrayOf(int size) {
            return new GetConfigReq[size];
        }

        @Override
        public GetConfigReq[] newArray(int i) {
            return newArrayOf(i);
        }

        @Override
        public GetConfigReq createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run before this body, so each setter writes back the default it already
     * holds: uid 0, token type 0, empty strings and a null variable map.
     */
    public GetConfigReq() {
        setLUid(this.lUid);
        setSUA(this.sUA);
        setSGuid(this.sGuid);
        setSToken(this.sToken);
        setITokenType(this.iTokenType);
        setMpVariable(this.mpVariable);
        setSAppId(this.sAppId);
    }

    public GetConfigReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, Map<String, String> mpVariable, String sAppId) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUA() {
        return sUA;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    public String getSGuid() {
        return sGuid;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public String getSToken() {
        return sToken;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public int getITokenType() {
        return iTokenType;
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public Map<String, String> getMpVariable() {
        return mpVariable;
    }

    public void setMpVariable(Map<String, String> mpVariable) {
        this.mpVariable = mpVariable;
    }

    public String getSAppId() {
        return sAppId;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        GetConfigReq other = (GetConfigReq) obj;
        // Compares all seven fields with JceUtil helpers. The string casts to Object select the
        // reference overload, which makes null equal only to null.
        return JceUtil.equals(lUid, other.lUid) && JceUtil.equals((Object) sUA, (Object) other.sUA) && JceUtil.equals((Object) sGuid, (Object) other.sGuid) && JceUtil.equals((Object) sToken, (Object) other.sToken) && JceUtil.equals(iTokenType, other.iTokenType) &&
                JceUtil.equals(mpVariable, other.mpVariable) && JceUtil.equals((Object) sAppId, (Object) other.sAppId);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(sUA), JceUtil.hashCode(sGuid), JceUtil.hashCode(sToken), JceUtil.hashCode(iTokenType), JceUtil.hashCode(mpVariable), JceUtil.hashCode(sAppId)});
    }

    /**
     * Object.clone copies shallowly, so a clone shares the same mpVariable map instance. The class
     * implements Cloneable, so the null branch is not reached through this class.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os) {
        // The uid and token type are primitives and are written every time. Each null reference
        // field is left out, so its tag is absent on the wire.
        os.write(lUid, 1);
        if (null != sUA) {
            os.write(sUA, 2);
        }
        if (null != sGuid) {
            os.write(sGuid, 3);
        }
        if (null != sToken) {
            os.write(sToken, 4);
        }
        os.write(iTokenType, 5);
        if (null != mpVariable) {
            os.write(mpVariable, 6);
        }
        if (null != sAppId) {
            os.write(sAppId, 7);
        }
    }

    /**
     * Shared, lazily built template that readFrom hands to the stream for tag 6. Its one
     * string-to-string entry shows the decoder the key and value types.
     */
    static Map<String, String> cache_mpVariable;

    public void readFrom(JceInputStream is) {
        // Every tag is read as optional (the false argument). For the primitive reads, the current
        // field value is passed in as the fallback.
        setLUid(is.read(lUid, 1, false));
        setSUA(is.readString(2, false));
        setSGuid(is.readString(3, false));
        setSToken(is.readString(4, false));
        setITokenType(is.read(iTokenType, 5, false));
        if (cache_mpVariable == null) {
            cache_mpVariable = new HashMap<String, String>();
            cache_mpVariable.put("", "");
        }
        // The template is passed only to describe the map's types. The field is set to whatever
        // the stream returns for tag 6.
        setMpVariable((Map<String, String>) is.read((Object) cache_mpVariable, 6, false));
        setSAppId(is.readString(7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lUid, "lUid");
        _ds.display(sUA, "sUA");
        _ds.display(sGuid, "sGuid");
        _ds.display(sToken, "sToken");
        _ds.display(iTokenType, "iTokenType");
        _ds.display(mpVariable, "mpVariable");
        _ds.display(sAppId, "sAppId");
    }

    /**
     * Encodes with writeTo into a fresh stream and writes the bytes as one array, which the
     * readFromParcel method in CREATOR expects.
     */
    public void writeToParcel(Parcel p, int flag) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        p.writeByteArray(os.toByteArray());
    }

    public long lUid = 0L;
    public String sUA = "";
    public String sGuid = "";
    public String sToken = "";
    public int iTokenType = 0;
    public Map<String, String> mpVariable = null;
    public String sAppId = "";

    /**
     * Short and fully qualified struct names reported for this type. They are separate from the
     * Java package name.
     */
    public String className() {
        return "HYCOMM.GetConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigReq";
    }
}
