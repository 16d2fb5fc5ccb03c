/*
 * Calls the native side makes into Dart: updating the diamond balance, with or without the changed
 * amount, switching the store tab, and logging out.
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.DartModule;

/**
 * @description: flutter端模块
 */
public interface WolfDartModule extends DartModule {

    void updateDiamond(String newDiamond);

    void updateDiamond(String newDiamond, String changedNum);

    void changeStoreTab(int tabIndex);

    void logout();
}
