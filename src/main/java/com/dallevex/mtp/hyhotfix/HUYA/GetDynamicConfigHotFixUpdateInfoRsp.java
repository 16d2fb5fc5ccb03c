package com.dallevex.mtp.hyhotfix.HUYA;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.f;

public final class GetDynamicConfigHotFixUpdateInfoRsp extends JceStruct implements Cloneable {
    public int iIsUpdate = 0;
    public String sAppUrl = "";
    public String sFileMd5 = "";
    public int iRuleId = 0;
    public int iRollBack = 0;

    public GetDynamicConfigHotFixUpdateInfoRsp() {
        setIIsUpdate(this.iIsUpdate);
        setSAppUrl(this.sAppUrl);
        setSFileMd5(this.sFileMd5);
        setIRuleId(this.iRuleId);
        setIRollBack(this.iRollBack);
    }

    public GetDynamicConfigHotFixUpdateInfoRsp(int iIsUpdate, String sAppUrl, String sFileMd5, int iRuleId, int iRollBack) {
        setIIsUpdate(iIsUpdate);
        setSAppUrl(sAppUrl);
        setSFileMd5(sFileMd5);
        setIRuleId(iRuleId);
        setIRollBack(iRollBack);
    }

    public int getIIsUpdate() {
        return this.iIsUpdate;
    }

    public void setIIsUpdate(int iIsUpdate) {
        this.iIsUpdate = iIsUpdate;
    }

    public String getSAppUrl() {
        return this.sAppUrl;
    }

    public void setSAppUrl(String sAppUrl) {
        this.sAppUrl = sAppUrl;
    }

    public String getSFileMd5() {
        return this.sFileMd5;
    }

    public void setSFileMd5(String sFileMd5) {
        this.sFileMd5 = sFileMd5;
    }

    public int getIRuleId() {
        return this.iRuleId;
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public int getIRollBack() {
        return this.iRollBack;
    }

    public void setIRollBack(int iRollBack) {
        this.iRollBack = iRollBack;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetDynamicConfigHotFixUpdateInfoRsp that = (GetDynamicConfigHotFixUpdateInfoRsp) o;
        return f.a(this.iIsUpdate, that.iIsUpdate) && f.a((Object) this.sAppUrl, (Object) that.sAppUrl) && f.a((Object) this.sFileMd5, (Object) that.sFileMd5) && f.a(this.iRuleId, that.iRuleId) && f.a(this.iRollBack, that.iRollBack);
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
        _os.a(this.iIsUpdate, 0);
        if (this.sAppUrl != null) {
            _os.a(this.sAppUrl, 1);
        }
        if (this.sFileMd5 != null) {
            _os.a(this.sFileMd5, 2);
        }
        _os.a(this.iRuleId, 3);
        _os.a(this.iRollBack, 4);
    }


    public void readFrom(c _is) {
        setIIsUpdate(_is.a(this.iIsUpdate, 0, false));
        setSAppUrl(_is.a(1, false));
        setSFileMd5(_is.a(2, false));
        setIRuleId(_is.a(this.iRuleId, 3, false));
        setIRollBack(_is.a(this.iRollBack, 4, false));
    }


    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iIsUpdate, "iIsUpdate");
        _ds.a(this.sAppUrl, "sAppUrl");
        _ds.a(this.sFileMd5, "sFileMd5");
        _ds.a(this.iRuleId, "iRuleId");
        _ds.a(this.iRollBack, "iRollBack");
    }

    public String className() {
        return "HUYA.GetDynamicConfigHotFixUpdateInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoRsp";
    }
}
