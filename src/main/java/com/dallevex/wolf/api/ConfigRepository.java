/*
 * Loads game configuration from a bundled asset or from the server's global settings and pushes
 * each piece into a manager singleton. fetchGlobalSettings asks for six setting codes in one
 * request. In doOnNext it routes each returned setting by its code, so the managers are updated
 * before any subscriber sees the response. loadLocalConfig is a fallback that fills the game
 * setting only when none is set yet. fetchUploadPath builds an upload-path request whose storage
 * type is derived from the resource type.
 */
package com.dallevex.wolf.api;

import android.text.TextUtils;

import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.model.wolf.OssRequest;
import com.dallevex.wolf.data.model.wolf.Setting;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesRequest;
import com.dallevex.wolf.data.model.wolf.UIGetGlobalSettingByCodesResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUploadPathResponse;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.GameSetting;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.FeatureConfig;
import com.dallevex.wolf.manager.PropCardManager;
import com.dallevex.wolf.manager.RttConfig;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.utils.AppUtils;
import com.dallevex.wolf.utils.FileUtils;
import com.dallevex.wolf.utils.ListUtils;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ConfigRepository extends ServiceBase {

    /**
     * Each key is both the setting code sent to the server and the value matched when routing the
     * returned content.
     */
    private final String releaseConfigKey = "config_release";
    private final String gameExpTitleKey = "game_exp_title";
    private final String propCardKey = "prop_card";
    private final String featureConfigKey = "feature_config";
    private final String networkConfigKey = "network_config";
    private final String tipConfigKey = "tip_config";

    public static ConfigRepository getInstance() {
        return ConfigHolder.instance;
    }

    private ConfigRepository() {
    }

    public void loadLocalConfig() {
        // Skipped in the test environment and whenever a game setting already exists, so a setting
        // stored earlier is not replaced by the asset.
        if (GameManager.getInstance().getGameSetting() == null && !AppUtils.isTestEnv()) {
            String json = FileUtils.readAsset(WolfApplication.getContext(), "json/config_release.json");
            // An empty asset, or JSON that does not parse into a GameSetting, leaves the current
            // setting as it is.
            if (!TextUtils.isEmpty(json)) {
                GameSetting gameSetting = GameSetting.modelWithJson(json);
                if (gameSetting != null) {
                    GameManager.getInstance().setGameSetting(gameSetting);
                }
            }
        }
    }

    public Observable<UIGetGlobalSettingByCodesResponse> fetchGlobalSettings() {
        final ArrayList<String> codes = new ArrayList<>();
        codes.add(releaseConfigKey);
        codes.add(gameExpTitleKey);
        codes.add(propCardKey);
        codes.add(featureConfigKey);
        codes.add(networkConfigKey);
        codes.add(tipConfigKey);

        UIGetGlobalSettingByCodesRequest request = new UIGetGlobalSettingByCodesRequest();
        request.setUserId(RequestFactory.getUserId());
        // The callback below compares the size of this codes list with the reply.
        request.data = codes;
        // The response reaches the caller whether or not any setting was applied.
        return getServant().getGlobalSettingByCodes(request)
                .doOnNext(uiGetGlobalSettingByCodeResponse -> {
                    if (uiGetGlobalSettingByCodeResponse.getResult() == 0) {
                        ArrayList<Setting> settings = uiGetGlobalSettingByCodeResponse.getData();
                        // All-or-nothing: unless exactly six settings come back, none is applied,
                        // so a reply with five is ignored. Only the count is checked, so a
                        // repeated code would still pass.
                        if (ListUtils.isNotEmpty(settings) && settings.size() == codes.size()) {
                            Logger.d("获取全局配置成功：" + uiGetGlobalSettingByCodeResponse.toString());
                            // Settings are applied in the server's order, and a code matching none
                            // of the keys is skipped.
                            for (Setting setting : settings) {
                                if (releaseConfigKey.equals(setting.getCode())) {
                                    GameSetting gameSetting = GameSetting.modelWithJson(setting.getContent());
                                    // A release config whose JSON does not parse keeps the
                                    // previous game setting.
                                    if (gameSetting != null) {
                                        GameManager.getInstance().setGameSetting(gameSetting);
                                    }
                                } else if (gameExpTitleKey.equals(setting.getCode())) {
                                    TitleManager.getInstance().parseTitles(setting.getContent(), true);
                                } else if (propCardKey.equals(setting.getCode())) {
                                    PropCardManager.getInstance().cachePropCards(setting.getContent());
                                } else if (featureConfigKey.equals(setting.getCode())) {
                                    FeatureConfig.getInstance().updateFeature(setting.getContent());
                                } else if (networkConfigKey.equals(setting.getCode())) {
                                    RttConfig.getInstance().updateRttRanges(setting.getContent());
                                } else if (tipConfigKey.equals(setting.getCode())) {
                                    GameManager.getInstance().saveTipsConfig(setting.getContent());
                                }
                            }
                        }
                    }
                }).compose(ComposeSchedulers.composeSchedulers());
    }

    public Observable<UIGetUploadPathResponse> fetchUploadPath(int type) {
        UIGetUploadPathRequest request = new UIGetUploadPathRequest();
        request.setUserId(RequestFactory.getUserId());
        OssRequest ossRequest = new OssRequest();
        // The raw type goes out as the resource type and its mapped value as the storage type.
        ossRequest.setResourceType(type);
        ossRequest.setType(toOssType(type));
        request.setData(ossRequest);
        return getServant().getUploadPath(request).compose(ComposeSchedulers.<UIGetUploadPathResponse>composeSchedulers());
    }

    /**
     * Types 1 and 4 map to themselves; any other value, such as 0 or 2, maps to 6.
     */
    private int toOssType(int type) {
        int ossType;
        switch (type) {
            case 1:
                ossType = 1;
                break;
            case 4:
                ossType = 4;
                break;
            default:
                ossType = 6;
                break;
        }
        return ossType;
    }

    private static class ConfigHolder {
        private static final ConfigRepository instance = new ConfigRepository();
    }
}
