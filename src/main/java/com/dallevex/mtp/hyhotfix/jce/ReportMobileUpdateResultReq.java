/*
 * Serializes one patch result report in the JCE tagged format. writeTo emits the fields under tags
 * 0 to 3, readFrom reads them back under the same tags, and display renders them for logging.
 * Every read passes false for required, so a tag may be absent from the input.
 */
package com.dallevex.mtp.hyhotfix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * The outcome of a patch rule on this device: iType 0 downloaded, 1 failed, 2 loaded.
 */
public final class ReportMobileUpdateResultReq extends JceStruct {
    public UserId tId = null;
    public int iRuleId = 0;
    public int iType = 0;
    public String sSystemMobileInfo = "";

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void setIRuleId(int iRuleId) {
        this.iRuleId = iRuleId;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setSSystemMobileInfo(String sSystemMobileInfo) {
        this.sSystemMobileInfo = sSystemMobileInfo;
    }

    /**
     * A shared UserId sample that readFrom hands to the stream as the struct type to decode at tag
     * 0. It is created on the first read of any instance.
     */
    static UserId cache_tId;

    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped rather than written, so their tag is simply absent on the wire.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.iRuleId, 1);
        _os.write(this.iType, 2);
        if (this.sSystemMobileInfo != null) {
            _os.write(this.sSystemMobileInfo, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The tag numbers here must match those used in writeTo, or fields land in the wrong
        // members.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.iRuleId = _is.read(this.iRuleId, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sSystemMobileInfo = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.iRuleId, "iRuleId");
        _ds.display(this.iType, "iType");
        _ds.display(this.sSystemMobileInfo, "sSystemMobileInfo");
    }
}
