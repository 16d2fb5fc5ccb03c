/*
 * Lets Flutter report a change in a friend relation so that native listeners and the chat preview
 * can react.
 */
package com.dallevex.wolf.flutter.module;

import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.wolf.event.UserInfoEvent;
import com.dallevex.wolf.im.PrivateChatManager;
import com.dallevex.wolf.manager.EventBusManager;

public class HFLFriendRelationModule extends BaseFlutterNativeModule {
    @FlutterMethod
    public void onFriendRelationChanged(int relationType, long friendUid, FlutterResult flutterResult) {
        // Acts only for relation type 0 with a positive uid: it posts a UserInfoEvent for
        // subscribers and removes the private chat preview for that uid. Any other combination
        // does nothing.
        if (friendUid > 0 && relationType == 0) {
            //推送个人资料更新
            EventBusManager.postIfSubscribed(new UserInfoEvent(friendUid, relationType));

            PrivateChatManager.getInstance().removePrivatePreviewMessage(friendUid, true);
        }
    }

    @Override
    protected String getName() {
        return "HFLFriendRelationModule";
    }
}
