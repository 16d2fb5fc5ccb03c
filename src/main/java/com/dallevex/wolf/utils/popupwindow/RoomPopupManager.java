/*
 * Tracks the room's popups in two static slots, one for skill and choice popups and one for SVGA
 * animation popups, so any caller can show or close them without holding a reference. Each show
 * method first checks that the room activity is in front, and all but the two animation methods
 * also return early for spectators. It then builds the popup, stores it in its slot and shows it.
 * Storing a new popup only replaces the slot reference; the show methods do not dismiss the popup
 * already there, so callers close it through the dismiss methods. The slots are independent, so an
 * animation can play over a skill popup.
 */
package com.dallevex.wolf.utils.popupwindow;

import com.dallevex.wolf.entity.Role;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.listener.IndexListener;
import com.dallevex.wolf.utils.listener.RoomSeatListener;
import com.dallevex.wolf.utils.listener.SeatCallbackAdapter;
import com.opensource.svgaplayer.SVGACallback;

import java.util.List;

/**
 * 房间弹窗的统一管理类
 */
public class RoomPopupManager {

    /**
     * 当前技能弹窗
     */
    private static BaseRoomPopupWindow currentPopup;

    /**
     * SVGA 动画弹窗
     */
    private static BaseRoomPopupWindow svgaPopup;

    // ==================== 技能不可用提示弹窗 ====================

    public static void showSkillDisabledPopup() {
        // Both guards return silently, so when the room screen is not in front or the player is
        // spectating, the caller gets no popup and no callback.
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        currentPopup = new SkillDisablePopup();
        currentPopup.show();
        Logger.d("显示技能不可用弹窗");
    }

    // ==================== 被恐惧提示弹窗 ====================

    public static void showTerrifyPopup() {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        currentPopup = new TerrifyTipsPopup();
        currentPopup.show();
        Logger.d("显示被恐惧弹窗");
    }

    // ==================== SVG 弹窗 ====================

    /**
     * 显示 SVG 动画弹窗
     */
    public static void showSvgaPopup(String svgName) {
        // Animation popups skip the spectator check, so spectators still see them. They go into
        // svgaPopup, so they leave currentPopup untouched and isPopupShowing ignores them.
        if (!canShowPopup()) return;

        svgaPopup = new SvgaAnimPopup(svgName);
        svgaPopup.show();
        Logger.d("显示 svga [" + svgName + "] 弹窗");
    }

    /**
     * 显示 SVG 动画弹窗（带回调）
     */
    public static void showSvgaSeatPopup(String svgName, List<Integer> seatSet, SVGACallback callback) {
        if (!canShowPopup()) return;

        // The seat list and SVGACallback are handed to SvgaSeatAnimPopup unchanged.
        svgaPopup = new SvgaSeatAnimPopup(svgName, seatSet, callback);
        svgaPopup.show();
        Logger.d("显示 svga [" + svgName + "] 弹窗, 带回调");
    }

    // ==================== 警徽移交弹窗 ====================

    public static void showTransferPolicePopup(SeatCallbackAdapter callback) {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        currentPopup = new TransferPoliceBadgePopup(callback);
        currentPopup.show();
        Logger.d("显示移交警徽弹窗");
    }

    // ==================== 女巫技能弹窗 ====================

    /**
     * 显示女巫技能弹窗（毒药+救人）
     */
    public static void showWitchSkillPopup(int targetSeatIndex, int murderSeatNo, IndexListener callback) {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        // The caller's murderSeatNo becomes WitchSkillPopup's poisonSeatNo, which decides whether
        // the witch may save herself.
        currentPopup = new WitchSkillPopup(targetSeatIndex, murderSeatNo, callback);
        currentPopup.show();
        Logger.d("显示女巫弹窗");
    }

    // ==================== 投票弹窗 ====================

    /**
     * 显示投票弹窗
     *
     * @param pkSeats 可投票的 PK 玩家座位号
     */
    public static void showVotePopup(List<Integer> pkSeats, SeatCallbackAdapter callback) {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        // Vote and generic skill popups get their listener through showWithListener rather than a
        // constructor argument. An empty pkSeats list lets the vote popup accept any seat.
        currentPopup = new VotePopup(pkSeats);
        currentPopup.showWithListener(callback);
        Logger.d("显示投票弹窗");
    }

    // ==================== 通用技能弹窗 ====================

    /**
     * 显示通用技能弹窗
     */
    public static void showSkillPopup(String countdownType, String skillTitle, SeatCallbackAdapter callback) {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        currentPopup = new SkillPopup(countdownType, skillTitle);
        currentPopup.showWithListener(callback);
        Logger.d("显示技能弹窗");
    }

    /**
     * 显示增强版技能弹窗
     */
    public static void showSkillExPopup(String countdownType, Role role, int round, String skillTitle, RoomSeatListener callback) {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        currentPopup = new SkillExPopup(countdownType, role, round, skillTitle);
        currentPopup.showWithListener(callback);
        Logger.d("显示增强版技能弹窗");
    }

    // ==================== 梦魇专用技能弹窗 ====================

    /**
     * 显示梦魇专用技能弹窗
     */
    public static void showNightmareActionPopup(String countdownType, Role role, int round, String skillTitle, RoomSeatListener callback) {
        if (!canShowPopup()) return;
        if (GameManager.getInstance().isSpectator()) return;

        currentPopup = new NightmareActionPopup(countdownType, role, round, skillTitle);
        currentPopup.showWithListener(callback);
        Logger.d("显示梦魇专用技能弹窗");
    }

    // ==================== 状态查询 ====================

    /**
     * 是否有技能弹窗正在显示
     */
    public static boolean isPopupShowing() {
        // Reflects only the skill slot, so a running animation counts as not showing. After
        // dismissSkillPopups clears the slot, this returns false.
        return currentPopup != null && currentPopup.isShowing();
    }

    /**
     * 检查房间是否可显示弹窗
     */
    private static boolean canShowPopup() {
        return ActivityLifecycle.getInstance().isRoomActivityShowing();
    }

    // ==================== 弹窗关闭 ====================

    /**
     * 关闭 SVG 弹窗
     */
    public static void dismissSvgaPopup() {
        if (svgaPopup != null) {
            svgaPopup.dismiss();
        }
        // The slot is cleared even if it was already null, so repeated dismiss calls do nothing
        // further.
        svgaPopup = null;
    }

    /**
     * 关闭技能弹窗
     */
    public static void dismissSkillPopups() {
        Logger.d("关闭所有技能弹窗");
        if (currentPopup != null) {
            currentPopup.dismiss();
        }
        currentPopup = null;
    }

    /**
     * 关闭所有弹窗
     */
    public static void dismissAllPopups() {
        // The animation slot is closed first, then the skill slot, and both end up null.
        dismissSvgaPopup();
        dismissSkillPopups();
    }
}
