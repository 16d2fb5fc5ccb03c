/*
 * Writes the uid, guid and UA under JCE tags 0, 1 and 3 and reads them back under the same tags.
 * Tag 2 is not used, so the numbers must stay as they are for both ends to agree.
 */
package com.dallevex.mtp.hyhotfix.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.io.Serializable;

/**
 * Who asks for a patch: the uid, the device guid and the user agent. It travels to HotFixService in
 * an intent, so it is Serializable.
 */
public final class UserId extends JceStruct implements Serializable, Cloneable {
    public long lUid = 0;
    public String sGuid = "";
    public String sHuYaUA = "";

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        // Null strings are left out instead of written.
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sHuYaUA = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sHuYaUA, "sHuYaUA");
    }
}
