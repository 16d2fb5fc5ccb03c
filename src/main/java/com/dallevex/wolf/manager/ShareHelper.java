/*
 * Shares links through ShareDispatcher from the activity that is current at call time, always
 * using the app logo as the thumbnail. shareRoomFromServer first asks RoomService for the room's
 * share info and, on success, passes its title, content and URL to shareLink.
 */
package com.dallevex.wolf.manager;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.ShareInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.share.BaseShareListener;
import com.dallevex.wolf.utils.ToastUtils;
import com.brisaria.social.share.ShareDispatcher;
import com.brisaria.social.share.ShareParams;

public class ShareHelper {
    public static void shareLink(ShareParams.Type shareType, String shareTitle, String shareContent, String shareUrl, BaseShareListener shareListener) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        ShareParams params = new ShareParams(shareType);
        params.title = shareTitle;
        params.message = shareContent;
        params.contentType = ShareParams.ContentType.LINK;
        params.url = shareUrl;
        // The logo bitmap is decoded again on every share call.
        params.thumbnail = BitmapFactory.decodeResource(WolfApplication.getMainApplication().getResources(), R.drawable.ic_share_logo);

        ShareDispatcher.share(activity, params, shareListener);
    }

    public static void shareRoomFromServer(long roomId, ShareParams.Type shareType, BaseShareListener shareListener) {
        // Room ids of zero or below skip the request entirely.
        if (roomId <= 0) {
            return;
        }
        RoomService.getInstance().getShareInfo(6, roomId)
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The untyped result is cast to a Response and handled as share info.
                        handleResponse((Response) o);
                    }

                    public void handleResponse(Response<ShareInfo> shareInfoResponse) {
                        if (shareInfoResponse.isSuccess()) {
                            ShareInfo shareInfo = shareInfoResponse.getData();
                            // With missing info or an empty URL the share is dropped silently,
                            // with no toast.
                            if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareUrl())) {
                                ShareHelper.shareLink(shareType, shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getShareUrl(), shareListener);
                            }
                        } else {
                            // A failed response shows the server's message as a toast.
                            ToastUtils.showToast(shareInfoResponse.getMessage());
                        }
                    }
                });
    }
}
