/*
 * Keeps the results in a field typed as HashMap, which is Serializable, so the whole wrapper can
 * be written out.
 */
package com.dallevex.mtp.pushsvc.impl;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries a map of report results as one Serializable intent extra.
 */
public class SerializableHashMap implements Serializable {

    private final HashMap<String, String> map;

    public SerializableHashMap(Map<String, String> map) {
        // Copies the entries, so later changes to the caller's map are not carried along.
        this.map = new HashMap<>(map);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
