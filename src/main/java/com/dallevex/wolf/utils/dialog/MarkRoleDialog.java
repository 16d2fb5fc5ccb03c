/*
 * Full-screen player card for one seat. setPlayerIndex looks up the seat's player through
 * GameManager, and each show fills the card with that player's avatar, nickname, gender icon and
 * used title, plus a kick button for the host outside a game. The card can open the player's
 * UserCenter page, and a confirmed kick goes to RoomService and dismisses the card on success.
 * Every dismissal then calls GameManager.notifyListeners.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dallevex.wolf.R;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ViewDialogMarkRoleBinding;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.flutter.WolfFlutterRouter;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.manager.TitleManager;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.ConfirmListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 标记身份
 */
public class MarkRoleDialog extends BaseFullScreenDialog<ViewDialogMarkRoleBinding, androidx.lifecycle.ViewModel> {

    /**
     * Null until setPlayerIndex runs, or when no player sits at that index; the click handlers and
     * showPlayerInfo then do nothing.
     */
    private GamePlayer player;

    @Override
    protected ViewDialogMarkRoleBinding createBinding() {
        return inflateBinding();
    }

    public MarkRoleDialog(@NonNull Fragment fragment) {
        super(fragment);
    }

    public MarkRoleDialog(@NonNull Context context) {
        super(context);
    }

    public void setPlayerIndex(int index) {
        player = GameManager.getInstance().findPlayerBySeat(index);
    }

    protected ViewDialogMarkRoleBinding inflateBinding() {
        return ViewDialogMarkRoleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        getBinding().btnUserCenter.setOnClickListener(this::onUserCenterClick);
        getBinding().btnClose.setOnClickListener(this::onCloseClick);
    }

    private void onUserCenterClick(View v) {
        if (player == null || player.getUser() == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("uid", player.getUser().getUdbId());
        // roomId and showKick are added only while GameManager has room info, and showKick is true
        // only for the host when not in a room game.
        if (GameManager.getInstance().getRoomInfo() != null) {
            params.put("roomId", GameManager.getInstance().getRoomId());
            params.put("showKick", GameManager.getInstance().isHost() && !GameManager.getInstance().isInRoomGame());
        }
        WolfFlutterRouter.openPage("UserCenter", params);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        // Runs after the base show on every show, so whichever player setPlayerIndex chose before
        // show is the one that appears.
        showPlayerInfo();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        GameManager.getInstance().notifyListeners();
    }

    private void showPlayerInfo() {
        if (player == null || player.getUser() == null) {
            return;
        }

        BaseUserInfo user = player.getUser();

        getBinding().userInfoView.setUserInfo(user);
        getBinding().tvNickName.setText(user.getNickName());
        // Sex 1 selects ic_gender_male, and every other value selects ic_gender_female.
        getBinding().ivGender.setBackgroundResource(ImageUtils.getDrawableId("ic_gender_" + (user.getSex() == 1 ? "male" : "female")));
        // A null used-items string shows the join prompt, while a non-null one whose parsed title
        // is empty shows the no-title text.
        if (user.getUsedItemsStr() != null) {
            String titleName = TitleManager.getInstance().getTitleNameFromJson(user.getUsedItemsStr());
            if (TextUtils.isEmpty(titleName)) {
                titleName = getContext().getString(R.string.no_user_game_title);
            }
            getBinding().tvGameTitle.setText(titleName);
        } else {
            getBinding().tvGameTitle.setText(R.string.join_the_game_now);
        }

        getBinding().playerView.setPlayer(player);

        // Inside a room game the kick button is neither shown nor hidden here and gets no click
        // listener, so it keeps its layout state.
        if (!GameManager.getInstance().isInRoomGame()) {
            getBinding().btnKick.setVisibility(GameManager.getInstance().isHost() ? View.VISIBLE : View.GONE);
            getBinding().btnKick.setOnClickListener(this::onKickClick);
        }
    }

    private void onKickClick(View view) {
        new ConfirmKickDialog(confirmListener).show();
    }

    private final ConfirmListener confirmListener = new ConfirmListener() {
        @Override
        public void onConfirm() {
            if (player == null || player.getUser() == null) {
                return;
            }

            // Kicks the player by udbId from the current GameManager room. On success, dismissing
            // the card also triggers notifyListeners through dismiss; a failed response shows its
            // message.
            RoomService.getInstance().kickUser(GameManager.getInstance().getRoomId(), player.getUser().udbId)
                    .subscribe(new ErrorHandlingObserver<Response<RoomInfo>>() {
                        @Override
                        public void onNext(@NonNull Response<RoomInfo> roomInfoResponse) {
                            if (roomInfoResponse.isSuccess()) {
                                MarkRoleDialog.this.dismiss();
                            } else {
                                ToastUtils.showToast(roomInfoResponse.getMessage());
                            }
                        }
                    });
        }
    };
}
