/*
 * openDemoApp opens the Flutter page named DemoApp; refresh does no work.
 */
package com.dallevex.wolf.ui.shop;

import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.ui.base.BaseViewModel;

/**
 * 商店界面
 *
 */
public class ShopViewModel extends BaseViewModel {

    public void refresh() {
    }



    public void openDemoApp() {
        WolfFlutterRouter.openPage("DemoApp");
    }

}
