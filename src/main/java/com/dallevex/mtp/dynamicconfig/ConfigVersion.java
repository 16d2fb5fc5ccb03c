/*
 * A three-part version number, compared field by field with major first.
 */
package com.dallevex.mtp.dynamicconfig;

public class ConfigVersion {
    public int major;
    public int minor;
    public int patch;

    public ConfigVersion() {
    }

    /**
     * True only when strictly greater. 2.0.0 beats 1.9.9 on major, and 1.10.0 beats 1.2.5 on
     * minor, because the fields are compared as ints. Equal versions are neither newer nor older.
     */
    public boolean isNewerThan(ConfigVersion other) {
        return this.major > other.major || this.major == other.major && this.minor > other.minor || this.major == other.major && this.minor == other.minor && this.patch > other.patch;
    }

    public boolean isOlderThan(ConfigVersion other) {
        return this.major < other.major || this.major == other.major && this.minor < other.minor || this.major == other.major && this.minor == other.minor && this.patch < other.patch;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            ConfigVersion that = (ConfigVersion) o;
            if (this.major != that.major) {
                return false;
            } else if (this.minor != that.minor) {
                return false;
            } else {
                return this.patch == that.patch;
            }
        } else {
            return false;
        }
    }

    /**
     * Folds the fields using 31 as the multiplier, consistent with equals. For 1.2.3 this gives
     * (1*31+2)*31+3 = 1026.
     */
    @Override
    public int hashCode() {
        int result = this.major;
        result = 31 * result + this.minor;
        result = 31 * result + this.patch;
        return result;
    }
}
