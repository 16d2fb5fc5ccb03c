package com.dallevex.mtp.dynamicconfig.listener;

import java.util.Map;

/**
 * Filter for config passed to listeners; accepts everything by default.
 */
public abstract class ConfigFilter {

    /**
     * Returning false here lets a subclass switch the filter off; the base class is always active.
     */
    public boolean isActive() {
        return true;
    }

    /**
     * Accepts every map, including an empty one; subclasses narrow this.
     */
    public boolean isValid(Map<String, String> config) {
        return true;
    }

    /**
     * @param config {@code [(paramName1, paramValue1), (paramName2, paramValue2)...]}
     */
    public boolean isAllowed(Map<String, String> config) {
        return true;
    }
}
