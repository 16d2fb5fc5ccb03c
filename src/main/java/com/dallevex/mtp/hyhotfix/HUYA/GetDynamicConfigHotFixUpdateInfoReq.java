/*
 * Carries the request for the hot-fix update query: a user identity struct and a string map of
 * device details, written as JCE tags 0 and 1. writeTo and readFrom are the wire path, and
 * HotFixWupApi passes an instance to getDynamicConfigHotFixUpdateInfo. readFrom uses static
 * prototype objects, shared by all instances, to tell the input stream which types to decode.
 */
package com.dallevex.mtp.hyhotfix.HUYA;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.mtp.hyhotfix.jce.UserId;

import java.util.HashMap;
import java.util.Map;

public final class GetDynamicConfigHotFixUpdateInfoReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public Map<String, String> mSystemMobileInfo = null;

    /**
     * Both fields start null, so a request built with this constructor writes nothing until they
     * are set.
     */
    public GetDynamicConfigHotFixUpdateInfoReq() {
        setTId(this.tId);
        setMSystemMobileInfo(this.mSystemMobileInfo);
    }

    public GetDynamicConfigHotFixUpdateInfoReq(UserId tId, Map<String, String> mSystemMobileInfo) {
        setTId(tId);
        setMSystemMobileInfo(mSystemMobileInfo);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Map<String, String> getMSystemMobileInfo() {
        return this.mSystemMobileInfo;
    }

    public void setMSystemMobileInfo(Map<String, String> mSystemMobileInfo) {
        this.mSystemMobileInfo = mSystemMobileInfo;
    }

    /**
     * The exact class must match, and both fields are then compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetDynamicConfigHotFixUpdateInfoReq that = (GetDynamicConfigHotFixUpdateInfoReq) o;
        return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.mSystemMobileInfo, that.mSystemMobileInfo);
    }


    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    /**
     * The class implements Cloneable, so super.clone() returns a shallow copy that shares tId and
     * the map with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }


    /**
     * Null fields are left out of the stream, so the reader sees them as absent tags.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.mSystemMobileInfo != null) {
            _os.write((Map) this.mSystemMobileInfo, 1);
        }
    }

    /**
     * Type templates for readFrom, created the first time a request is read and then reused by
     * every instance.
     */
    static UserId cache_tId;
    static Map<String, String> cache_mSystemMobileInfo;

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tag is read as optional (false), so a stream that lacks it does not throw.
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        if (cache_mSystemMobileInfo == null) {
            // The single String-to-String entry lets the stream reader know the map's key and
            // value types.
            cache_mSystemMobileInfo = new HashMap();
            cache_mSystemMobileInfo.put("", "");
        }
        setMSystemMobileInfo((Map) _is.read((Object) cache_mSystemMobileInfo, 1, false));
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display((Map) this.mSystemMobileInfo, "mSystemMobileInfo");
    }

    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }
}
