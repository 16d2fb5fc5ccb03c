/*
 * Carries one user's identity and session values (numeric uid, several strings, two int codes and
 * a string map) and converts them between JCE binary, an Android Parcel and indented text, in the
 * same way as the other models in this package. writeTo emits tags 0 to 8, skipping any string or
 * map that is null, and readFrom decodes the same tags through the setters. Parcel transfer wraps
 * that JCE encoding in a single byte array. The map in tag 8 is decoded against a static sample
 * map kept for all instances.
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
import java.util.HashMap;
import java.util.Map;

public class UserId extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Field initializers have already run, so these setters only store the declared defaults
     * again: zero for the numbers, empty strings for the text fields and null for ext.
     */
    public UserId() {
        setUid(this.uid);
        setGuid(this.guid);
        setToken(this.token);
        setHuYaUA(this.huYaUA);
        setCookie(this.cookie);
        setTokenType(this.tokenType);
        setType(this.type);
        setDeviceSpec(this.deviceSpec);
        setExt(this.ext);
    }

    /**
     * Every argument is stored as given, so the ext map is shared with the caller rather than
     * copied.
     */
    public UserId(long uid, String guid,
                  String token, String huYaUA,
                  String cookie, int tokenType,
                  int type, String deviceSpec,
                  Map<String, String> ext) {
        setUid(uid);
        setGuid(guid);
        setToken(token);
        setHuYaUA(huYaUA);
        setCookie(cookie);
        setTokenType(tokenType);
        setType(type);
        setDeviceSpec(deviceSpec);
        setExt(ext);
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHuYaUA() {
        return huYaUA;
    }

    public void setHuYaUA(String huYaUA) {
        this.huYaUA = huYaUA;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public int getTokenType() {
        return tokenType;
    }

    public void setTokenType(int tokenType) {
        this.tokenType = tokenType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDeviceSpec() {
        return deviceSpec;
    }

    public void setDeviceSpec(String deviceSpec) {
        this.deviceSpec = deviceSpec;
    }

    public Map<String, String> getExt() {
        return ext;
    }

    public void setExt(Map<String, String> ext) {
        this.ext = ext;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match exactly, a subclass instance never equals a UserId.
        if (o == null || getClass() != o.getClass()) return false;

        UserId userId = (UserId) o;

        // All nine fields take part, including token and cookie, so two ids for the same uid with
        // different session values are not equal.
        return JceUtil.equals(this.uid, userId.uid) && JceUtil.equals(this.guid, userId.guid) && JceUtil.equals(this.token, userId.token)
                && JceUtil.equals(this.huYaUA, userId.huYaUA) && JceUtil.equals(this.cookie, userId.cookie)
                && JceUtil.equals(this.tokenType, userId.tokenType) && JceUtil.equals(this.type, userId.type)
                && JceUtil.equals(this.deviceSpec, userId.deviceSpec) && JceUtil.equals(this.ext, userId.ext);
    }

    @Override
    public int hashCode() {
        // The nine hashes are folded in a fixed order by Arrays.hashCode, so the result agrees
        // with equals only while both list the same fields.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.guid), JceUtil.hashCode(this.token),
                JceUtil.hashCode(this.huYaUA), JceUtil.hashCode(this.cookie), JceUtil.hashCode(this.tokenType),
                JceUtil.hashCode(this.type), JceUtil.hashCode(this.deviceSpec), JceUtil.hashCode(this.ext)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: it refers to the same ext map. A CloneNotSupportedException is
            // swallowed, leaving null as the result.
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // uid, tokenType and type are primitives and are always written, while each reference
        // field is written only when it is not null.
        os.write(this.uid, 0);
        if (null != this.guid) {
            os.write(this.guid, 1);
        }
        if (null != this.token) {
            os.write(this.token, 2);
        }
        if (null != this.huYaUA) {
            os.write(this.huYaUA, 3);
        }
        if (null != this.cookie) {
            os.write(this.cookie, 4);
        }
        os.write(this.tokenType, 5);
        os.write(this.type, 6);
        if (null != this.deviceSpec) {
            os.write(this.deviceSpec, 7);
        }
        // ext defaults to null, so a default-built UserId sends no tag 8.
        if (null != this.ext) {
            os.write(this.ext, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The current field value is the fallback for a missing tag, and false makes each tag
        // optional.
        setUid(is.read(this.uid, 0, false));
        setGuid(is.readString(1, false));
        setToken(is.readString(2, false));
        setHuYaUA(is.readString(3, false));
        setCookie(is.readString(4, false));
        setTokenType(is.read(this.tokenType, 5, false));
        setType(is.read(this.type, 6, false));
        setDeviceSpec(is.readString(7, false));
        // A map's key and value types are erased at run time, so a sample map with one String key
        // and one String value tells the reader how to decode tag 8. It is built once and reused
        // by all later reads.
        if (null == cache_ext) {
            cache_ext = new HashMap<>();

            cache_ext.put("", "");
        }
        setExt((Map<String, String>) is.read(cache_ext, 8, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer bProxy = new JceDisplayer(sb, level);
        bProxy.display(this.uid, "uid");
        bProxy.display(this.guid, "guid");
        bProxy.display(this.token, "token");
        bProxy.display(this.huYaUA, "huYaUA");
        bProxy.display(this.cookie, "cookie");
        bProxy.display(this.tokenType, "tokenType");
        bProxy.display(this.type, "type");
        bProxy.display(this.deviceSpec, "deviceSpec");
        bProxy.display(this.ext, "ext");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo, then writes the bytes as one array, the only thing
        // createFromParcel reads back.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        @Override
        public UserId createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bytes);
            // A fresh default instance keeps its declared defaults for any tag that the bytes
            // leave out.
            UserId r = new UserId();
            r.readFrom(is);
            return r;
        }

        @Override
        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    public String className() {
        return "Wolf.UserId";
    }

    public String fullClassName() {
        return "com.dallevex.wolf.data.model.wolf.UserId";
    }

    public long uid = 0L;
    public String guid = "";
    public String token = "";
    public String huYaUA = "";
    public String cookie = "";
    public int tokenType = 0;
    public int type = 0;
    public String deviceSpec = "";
    /**
     * null here, unlike the string fields, so tag 8 is left out until a map is set.
     */
    public Map<String, String> ext = null;
    /**
     * Static and package-visible; shared by every instance and used only as the type sample for
     * tag 8.
     */
    static Map<String, String> cache_ext;
}
