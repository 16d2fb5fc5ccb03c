/*
 * Base for config snapshots. It copies the given map into a private HashMap, so later changes to
 * the caller's map do not show, and it keeps the SharedPreferences the data was stored in.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.listener.ConfigCollection;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseConfigMap implements ConfigCollection {

    protected Map<String, String> map;
    protected boolean dirty;
    protected SharedPreferences prefs;

    public BaseConfigMap(Map<String, String> map, SharedPreferences prefs) {
        this.map = new HashMap<String, String>();
        this.dirty = false;
        this.map.putAll(map);
        this.prefs = prefs;

    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        // Iteration is read-only: remove on this iterator throws UnsupportedOperationException.
        return Collections.unmodifiableMap(this.map).entrySet().iterator();
    }
}
