/*
 * Gives Flutter the game setting and the title list as JSON strings, under the module name
 * "HFLConfigModule". Each method answers through FlutterResult.success and sends null when the
 * data is absent.
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.entity.GameSetting;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.utils.GsonUtils;

import java.util.ArrayList;

public class HFLConfigModule extends BaseFlutterNativeModule {
    @FlutterMethod
    public void getGameConfig(FlutterResult flutterResult) {
        GameSetting gameSetting = GameManager.getInstance().getGameSetting();
        // A null game setting gives a null success result, not an error.
        flutterResult.success(gameSetting != null ? GsonUtils.toJson(gameSetting) : null);
    }

    @FlutterMethod
    public void getTitleConfig(FlutterResult flutterResult) {
        ArrayList<UserGameTitle> titles = TitleManager.getInstance().getTitles();
        // An empty title list is treated like null, so Flutter receives null rather than "[]".
        String resultStr = titles != null && !titles.isEmpty() ? GsonUtils.toJson(titles) : null;
        flutterResult.success(resultStr);

    }

    @Override
    protected String getName() {
        return "HFLConfigModule";
    }
}
