/*
 * Central entry point that builds and shows the game's full-screen dialogs from anywhere, keeping
 * static references so they can be checked and dismissed later. Most show methods put the new
 * dialog in one shared currentDialog slot, while the game title dialog has its own slot, so
 * closing one leaves the other alone. Room dialogs appear only while the room activity is showing.
 * Those that ask the player to act are also withheld from spectators. dismissAll closes both
 * slots.
 */
package com.dallevex.wolf.utils.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.utils.DialogUtils;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ToastUtils;
import com.dallevex.wolf.utils.listener.SeatCallbackAdapter;
import com.dallevex.wolf.utils.listener.SeatEventAdapter;
import com.opensource.svgaplayer.SVGACallback;

import java.util.List;

public class DialogManager {

    /**
     * gameTitleDialog holds only the title dialog; currentDialog holds whichever other dialog was
     * shown last. Assigning a new one replaces the reference without dismissing the previous
     * dialog, so dismissCurrent reaches only the latest.
     */
    private static BaseFullScreenDialog currentDialog, gameTitleDialog;

    /**
     * Does nothing if a DialogUtils dialog is already up. On the main screen it asks first and
     * opens the room page only on confirm; from any other activity it opens the room page
     * directly.
     */
    public static void promptEnterGame() {
        if (!DialogUtils.isShowing()) {
            Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
            if (activity instanceof MainActivity) {
                DialogUtils.showDialog(activity,
                        "游戏流程测试",
                        "当前还在游戏中，是否直接进入游戏？",
                        "进入",
                        "取消",
                        (dialog, which) -> enterGame(dialog, which),
                        null);
            } else {
                GameManager.getInstance().openRoomPage();
            }
        }
    }

    /**
     * Confirm handler for the prompt; the dialog and button arguments are not used.
     */
    private static void enterGame(final DialogInterface dialog, int which) {
        GameManager.getInstance().openRoomPage();
    }

    public static void showEnterRoomError(RoomInfo room, int code, String msg) {
        // A valid room id together with an unavailable-room code shows the error dialog. Code
        // -3027 instead re-enters the room with mode 1 when a room is given, otherwise the
        // message is shown as a toast.
        if (room != null && room.getId() > 0 && EnterRoomErrorDialog.isRoomUnavailable(code)) {
            currentDialog = new EnterRoomErrorDialog(room, code);
            currentDialog.show();
        } else if (code == -3027 && room != null) {
            Navigator.enterRoom(room.getId(), 1);
        } else {
            // Default handle error code
            ToastUtils.showToast(msg);
        }
    }

    public static void showQuickMatch(RoomInfo info, String reference) {
        currentDialog = new QuickMatchDialog(info, reference);
        currentDialog.show();
    }

    public static void showRecommendGame(RoomInfo room, String reference) {
        Activity activity = ActivityLifecycle.getInstance().getCurrentActivity();
        // Shown only over a MainActivity that is not destroyed; otherwise the recommendation is
        // dropped without any message.
        if (activity instanceof MainActivity && !GameUtils.isActivityDestroyed(activity)) {
            currentDialog = new RecommendGameDialog(room, reference);
            currentDialog.show();
        }
    }

    public static void showQuickGameCountdown(Fragment fragment) {
        currentDialog = new QuickGameCountdownDialog(fragment);
        currentDialog.show();
    }

    public static void showGameTitle(List<UserGameTitle.TitlesBean> titlesBeans) {
        // Stored in gameTitleDialog rather than currentDialog, so a later dialog does not replace
        // its reference and dismissCurrent leaves it open.
        if (isForeground() && !GameManager.getInstance().isSpectator()) {
            gameTitleDialog = new GameTitleDialog(titlesBeans);
            gameTitleDialog.show();
        }
    }

    public static void showEscape() {
        if (isForeground() && !GameManager.getInstance().isSpectator()) {
            currentDialog = new EscapeDialog(null);
            currentDialog.show();
        }
    }

    public static void showChooseRole(List<Role> roles) {
        if (isForeground() && !GameManager.getInstance().isSpectator()) {
            currentDialog = new ChooseRoleDialog(roles);
            currentDialog.show();
        }
    }

    public static void showRolePublish(Role role, DialogInterface.OnDismissListener listener) {
        if (isForeground() && !GameManager.getInstance().isSpectator()) {
            currentDialog = new RolePublishDialog(role, listener);
            currentDialog.show();
        }
    }

    /**
     * Unlike the choice dialogs, seat animations, vote records and notices skip the spectator
     * check and show for anyone viewing the room.
     */
    public static void showSeatAnim(String message, List<Integer> seatNoList) {
        if (!isForeground()) {
            return;
        }
        currentDialog = new SvgaSeatAnimDialog(message, seatNoList);
        currentDialog.show();
        Logger.d("显示 svga [" + message + "] 弹窗, 带回调");
    }

    public static void showSeatAnimWithCallback(String message, List<Integer> seatNoList, SVGACallback callback) {
        if (!isForeground()) {
            return;
        }
        // Same as showSeatAnim but hands the SVGACallback to the dialog.
        currentDialog = new SvgaSeatAnimDialog(message, seatNoList, callback);
        currentDialog.show();
        Logger.d("显示 svga [" + message + "] 弹窗, 带回调");
    }

    public static void showExiledVoteRecord(GameMessage message, int timeout) {
        if (!isForeground()) {
            return;
        }
        currentDialog = new ExiledVoteRecordDialog(message, timeout);
        currentDialog.show();
    }

    /**
     * disabledPlayers and the dismiss listener are forwarded to the dialog along with the message
     * and timeout.
     */
    public static void showExiledVoteRecordWithListener(List<Integer> disabledPlayers, GameMessage message, int timeout, DialogInterface.OnDismissListener listener) {
        if (!isForeground()) {
            return;
        }
        currentDialog = new ExiledVoteRecordDialog(disabledPlayers, message, timeout, listener);
        currentDialog.show();
    }


    public static void showContestPoliceVoteRecord(GameMessage message, int timeout) {
        if (!isForeground()) {
            return;
        }
        currentDialog = new ContestPoliceVoteRecordDialog(message, timeout);
        currentDialog.show();
    }

    public static void showPkNotice(List<Integer> maxWeightSeat, int timeout, DialogInterface.OnDismissListener listener) {
        if (!isForeground()) {
            return;
        }
        currentDialog = new PkNoticeDialog(maxWeightSeat, timeout, listener);
        currentDialog.show();
    }

    public static void showContestPoliceNotice(List<Integer> candidates, int timeout) {
        if (!isForeground()) {
            return;
        }
        currentDialog = new ContestPoliceNoticeDialog(candidates, timeout);
        currentDialog.show();
    }

    /**
     * The SeatEventAdapter goes to TalkOrderDialog, which keeps it only through a soft reference.
     */
    public static void showTalkOrder(int timeout, SeatEventAdapter callback) {
        if (isForeground() && !GameManager.getInstance().isSpectator()) {
            currentDialog = new TalkOrderDialog(timeout, callback);
            currentDialog.show();
        }
    }

    public static void showContestPolice(SeatCallbackAdapter callback) {
        if (isForeground() && !GameManager.getInstance().isSpectator()) {
            currentDialog = new ContestPoliceDialog(callback);
            currentDialog.show();
        }
    }

    /**
     * False when no dialog has been stored or after dismissCurrent cleared the slot; the title
     * dialog is not considered here.
     */
    public static boolean isDialogShowing() {
        if (null != currentDialog) {
            return currentDialog.isShowing();
        }
        return false;
    }

    /**
     * Room-bound dialogs check this so nothing appears while the room activity is not in front.
     */
    private static boolean isForeground() {
        return ActivityLifecycle.getInstance().isRoomActivityShowing();
    }

    /**
     * Clears the slot even if the dialog was already hidden. If dismiss throws, the exception is
     * printed and the reference stays set because the assignment to null is skipped.
     */
    public static void dismissGameTitle() {
        try {
            if (null != gameTitleDialog && gameTitleDialog.isShowing()) {
                gameTitleDialog.dismiss();
            }
            gameTitleDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as dismissGameTitle: the slot is nulled when not showing, but kept if dismiss
     * throws.
     */
    public static void dismissCurrent() {
        try {
            if (null != currentDialog && currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each dismiss catches its own exceptions, so a failure closing currentDialog does not stop
     * the title dialog from being closed.
     */
    public static void dismissAll() {
        dismissCurrent();
        dismissGameTitle();
    }
}
