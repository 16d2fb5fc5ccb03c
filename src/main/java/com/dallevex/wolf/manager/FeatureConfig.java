/*
 * Holds the feature switches as a lazily loaded singleton. getFeature reads the saved Feature from
 * PaperStore under the key "feature" on first use, or creates a default Feature if none is saved.
 * updateFeature replaces it from server JSON and writes it back under the same key. Each
 * isXxxEnabled check reads one int field of that Feature and treats only the value 1 as on.
 */
package com.dallevex.wolf.manager;

import android.text.TextUtils;

import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.entity.Feature;
import com.dallevex.wolf.utils.GsonUtils;

/**
 * 应用配置
 */
public class FeatureConfig {

    private Feature feature;

    private FeatureConfig() {
    }

    public static FeatureConfig getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public boolean isRecommendGameEnabled() {
        // Any value other than 1 counts as disabled, and the same holds for the three checks
        // below.
        return getInstance().getFeature().recommend_game == 1;
    }

    public boolean isAntiCrashEnabled() {
        return getInstance().getFeature().anti_crash == 1;
    }

    public boolean isRedeemCodeAdrEnabled() {
        return getInstance().getFeature().redeem_code_adr == 1;
    }

    public boolean isBackgroundAudioEnabled() {
        return getInstance().getFeature().background_audio == 1;
    }

    /**
     * 本地没有保存过配置时采用默认配置
     * @return Feature
     */
    public Feature getFeature() {
        // The cache is filled only once. After that, only updateFeature changes this field.
        if (feature == null) {
            feature = (Feature) PaperStore.getInstance().get("feature");
            if (feature == null) {
                // not initialized, set default
                feature = new Feature();
            }
        }
        return feature;
    }


    /**
     * 服务器下发的配置
     * @param value json 配置档
     */
    public void updateFeature(String value) {
        // The cached and stored config stay unchanged when the value is null or empty, or when
        // GsonUtils returns null.
        if (!TextUtils.isEmpty(value)) {
            Feature newFeature = GsonUtils.fromJson(value, Feature.class);
            if (newFeature != null) {
                // save to local
                feature = newFeature;
                PaperStore.getInstance().put("feature", feature);
            }
        }
    }

    /**
     * The holder class creates the instance when getInstance first touches it, and the JVM's class
     * initialization makes that creation happen only once.
     */
    private static class InstanceHolder {
        private static final FeatureConfig INSTANCE = new FeatureConfig();
    }
}
