package com.dallevex.mtp.hyhotfix.HUYA;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;
import com.dallevex.mtp.hyhotfix.jce.UserId;

import java.util.HashMap;
import java.util.Map;

public final class GetDynamicConfigHotFixUpdateInfoReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public Map<String, String> mSystemMobileInfo = null;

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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetDynamicConfigHotFixUpdateInfoReq that = (GetDynamicConfigHotFixUpdateInfoReq) o;
        return f.a(this.tId, that.tId) && f.a(this.mSystemMobileInfo, that.mSystemMobileInfo);
    }


    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }


    public void writeTo(d _os) {
        if (this.tId != null) {
            _os.a((JceStruct) this.tId, 0);
        }
        if (this.mSystemMobileInfo != null) {
            _os.a((Map) this.mSystemMobileInfo, 1);
        }
    }

    static UserId cache_tId;
    static Map<String, String> cache_mSystemMobileInfo;

    public void readFrom(c _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.a((JceStruct) cache_tId, 0, false));
        if (cache_mSystemMobileInfo == null) {
            cache_mSystemMobileInfo = new HashMap();
            cache_mSystemMobileInfo.put("", "");
        }
        setMSystemMobileInfo((Map) _is.a((Object) cache_mSystemMobileInfo, 1, false));
    }


    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a((JceStruct) this.tId, "tId");
        _ds.a((Map) this.mSystemMobileInfo, "mSystemMobileInfo");
    }

    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq";
    }
}
