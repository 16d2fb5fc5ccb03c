/*
 * A JCE struct for the config reply: writeTo puts the two maps under tags 0 and 1, readFrom takes
 * them back from the same tags, and display prints them. The static cache_ maps are built on the
 * first readFrom and then shared by all instances as the prototypes passed to is.read. Both reads
 * pass required as false, so a stream that lacks a tag is not an error.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态参数的应答: the parameter config and the experiment config, each as key-value pairs.
 */
public class GetConfigRsp extends JceStruct {

    public Map<String, String> mpConfig = null;
    public Map<String, String> mpExperiment = null;

    static Map<String, String> cache_mpConfig;
    static Map<String, String> cache_mpExperiment;

    public void writeTo(JceOutputStream os) {
        // A null map is skipped rather than written, so its tag is absent from the stream.
        if (null != mpConfig) {
            os.write(mpConfig, 0);
        }
        if (null != mpExperiment) {
            os.write(mpExperiment, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Built on first use and kept for every later read by any instance.
        if (cache_mpConfig == null) {
            cache_mpConfig = new HashMap<String, String>();
            cache_mpConfig.put("", "");
        }
        // Tag 0 must match the one writeTo uses for mpConfig, or the maps swap places.
        mpConfig = (Map<String, String>) is.read((Object) cache_mpConfig, 0, false);
        if (cache_mpExperiment == null) {
            cache_mpExperiment = new HashMap<String, String>();
            cache_mpExperiment.put("", "");
        }
        mpExperiment = (Map<String, String>) is.read((Object) cache_mpExperiment, 1, false);
    }

    /**
     * Prints each map under its field name at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(mpConfig, "mpConfig");
        _ds.display(mpExperiment, "mpExperiment");
    }

    public String className() {
        return "HYCOMM.GetConfigRsp";
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigRsp";
    }
}
