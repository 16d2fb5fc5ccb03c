/*
 * Turns a round-trip time into a level using thresholds from server config. updateRttRanges takes
 * the "rtt_range" list from JSON and saves it in PaperStore under the key "rtt". If no list is
 * held in memory, getRttLevel loads it from PaperStore.
 */
package com.dallevex.wolf.manager;

import android.text.TextUtils;

import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.utils.GsonUtils;

import java.util.List;
import java.util.Map;

public class RttConfig {

    private List<Double> rttRanges;

    private static class InstanceHolder {
        private static final RttConfig INSTANCE = new RttConfig();
    }

    private RttConfig() {
    }

    public static RttConfig getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * 服务器下发的配置
     * @param config 配置文件
     */
    public void updateRttRanges(String config) {
        if (!TextUtils.isEmpty(config)) {
            // When Gson parses into an untyped Map, JSON numbers become Double, which matches the
            // List<Double> cast below.
            Map<String, Object> rttRange = GsonUtils.fromJson(config, Map.class);
            if (rttRange != null) {
                Object data = rttRange.get("rtt_range");
                // A missing key, or a "rtt_range" that is not a list, keeps the previous
                // thresholds.
                if (data instanceof List) {
                    rttRanges = (List<Double>) data;
                    // save to local
                    PaperStore.getInstance().put("rtt", rttRanges);
                }
            }
        }
    }

    /**
     * Returns the index of the first threshold that rtt does not exceed, 3 if rtt exceeds every
     * threshold, and 0 if no thresholds are known. For example, with [100, 200, 400], an rtt of
     * 150 gives 1 and an rtt of 500 gives 3.
     */
    public int getRttLevel(long rtt) {
        if (rttRanges == null) {
            rttRanges = (List<Double>) PaperStore.getInstance().get("rtt");
        }
        if (rttRanges == null) return 0;
        int level = 3;
        for (int i = 0; i < rttRanges.size(); i++) {
            if (rtt <= rttRanges.get(i)) {
                level = 0 + i;
                break;
            }
        }
        return level;
    }
}
