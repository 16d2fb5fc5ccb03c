/*
 * Turns each incoming GameMessage for a round into rows of the room's public notice list. It picks
 * the text by the message's uri and appends it through one shared helper, which also scrolls to
 * the newest row. Static flags kept across calls record whether a captain holds the badge, whether
 * the last night had no deaths, whether a badge transfer is awaited and whether the exile-talk
 * notice was already shown today, so later messages depend on earlier ones having arrived.
 * Follow-up rows such as the game result, vote tallies or a torn badge are posted to the UI thread
 * 300 ms later, so they appear below the main row. resetState puts most of this state back between
 * games.
 */
package com.dallevex.wolf.game.notice;

import android.annotation.SuppressLint;

import androidx.annotation.StringRes;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.GamePlayer;
import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.entity.VoteRecord;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.game.camp.Camp;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.adapter.RoomNoticeAdapter;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ThreadUtils;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.popupwindow.RoomPopupManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 每一轮的消息
 */

public class RoundNotices {

    /**
     * Set by uri 4080 and read by 4070; a 4070 message adds a transfer or torn-badge row only
     * while this is true, and only resetState clears it.
     */
    private static boolean badgeTransferPending;
    /**
     * True while no captain holds the badge; it chooses between the two exile-talk branches of uri
     * 5100, and 4060 and 4070 set it from the captain seat, where a seat of 0 or less means empty.
     */
    private static boolean policeSeatEmpty = true;
    /**
     * Result of the latest 3000 message: true when its seat list was null or empty, meaning nobody
     * died that night.
     */
    private static boolean nobodyOutLastNight;
    private static boolean noExileVote;
    private static boolean talkOrderAvailable = true;
    /**
     * Captain seat, 0 when none; 4060 compares against it so the election row is not repeated, and
     * 4070 uses it as the seat the badge moves from.
     */
    private static int policeCaptainSeat;
    /**
     * Last round that got a day title, so each round's title is added once.
     */
    private static int lastNoticeDay;
    /**
     * Set true by a 5100 message in phase 515, and cleared by a 5100 message in any other phase or
     * by resetState.
     */
    private static boolean exileTalkShown;
    /**
     * Follows the same phase rule as exileTalkShown and is also set in the no-captain,
     * peaceful-night branch.
     */
    private static boolean exileTalkActive;

    /**
     * Builds at most one main notice from the message's uri, may schedule delayed extra rows, then
     * hands the notice to addNotice, which ignores null; a few branches return early and add
     * nothing at all.
     */
    public static void addRoundNotice(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        int round = gameMessage.getRound();
        // Rounds start at 1; a round of 0 or less drops the message before any flag changes.
        if (round <= 0) {
            Logger.d("round == 0，第几天数据非法，忽略, round:" + round);
            return;
        }

        // 新的一天：显示“第X天”标题，并允许再次显示放逐发言提示
        if (gameMessage.getTimeMode() == 1
                && lastNoticeDay != round) {
            // Example: the first time-mode-1 message of round 3 arrives while lastNoticeDay is 2,
            // so a type-2 title row for day 3 is added and the once-per-day exile-talk gate
            // reopens; later round-3 messages skip this.
            exileTalkAvailable = true;
            lastNoticeDay = round;

            String warn = getFormattedString(R.string.room_title_day_no, round);
            NoticeMessage sub = new NoticeMessage();
            sub.setItemType(2);
            sub.setText(warn);
            noticeAdapter.addData(sub);
        }

        // Stays null for uris that only update state (4000, 4080) and for unknown uris, so no main
        // row is added for them.
        NoticeMessage notice = null;
        List<Integer> seats = gameMessage.getSeats();
        // Scratch seat number reused by several cases.
        int cp = 0;
        // Read once, but the seat it names depends on the uri: the speaker, the player quitting,
        // the new badge holder or the self-destructing player.
        int deathSeat = gameMessage.getSeatIndex();

        switch (gameMessage.getUri()) {
            case 3000: {         // 昨晚出局情况
                // Deaths are listed as a type-3 row; a null or empty list gives a type-1
                // peaceful-night row plus an animation. Either way the outcome is stored for the
                // later 5100 exile-talk choice.
                if (ListUtils.isNotEmpty(seats)) {
                    notice = new NoticeMessage(3);
                    notice.setText(getString(R.string.message_notice_out));
                    notice.setDetail(getFormattedString(R.string.message_player_out, GameUtils.buildSeatNumberText(seats).toString()));
                    nobodyOutLastNight = false;
                } else {
                    notice = new NoticeMessage(1);
                    notice.setText(getString(R.string.message_nobody_out));
                    nobodyOutLastNight = true;
                    RoomPopupManager.showSvgaPopup("svga/rounds/christmas_eye.svga");
                    Logger.d("昨晚平安夜，无人出局");
                }
                // The victory check runs after the death row is built, so a result row, if any,
                // follows it.
                scheduleVictoryNotice(noticeAdapter, gameMessage);
                break;
            }

            case 3020: {         // 投票放逐
                // Example: seats [5] give a type-6 exile row for seat 5; seats [3, 7] give a
                // type-7 PK row naming 3 and 7; a null or empty list gives the no-exile row, an
                // animation and a delayed type-8 row.
                if (ListUtils.isNotEmpty(seats)) {
                    int seatCount = seats.size();
                    if (seatCount == 0) {
                        noExileVote = true;
                        notice = createNobodyOutNotice();
                        scheduleDayNobodyOut(noticeAdapter, gameMessage);
                    } else if (seatCount == 1) {
                        notice = new NoticeMessage(6);
                        notice.setText(getString(R.string.message_exile_notice));
                        notice.setDetail(getFormattedString(R.string.game_player_exiled, seats.get(0)));
                    } else {
                        notice = new NoticeMessage(7);
                        notice.setText(getString(R.string.message_exile_pk));
                        notice.setDetail(getFormattedString(R.string.game_player_vote_pk, GameUtils.buildSeatNumberText(seats)));
                    }
                } else {
                    notice = createNobodyOutNotice();
                    noExileVote = true;
                    scheduleDayNobodyOut(noticeAdapter, gameMessage);
                }

                //白痴被票出翻牌
                if (gameMessage.isIdiotOut() && ListUtils.isNotEmpty(seats)) {
                    // When the idiot flag is set and the first listed seat belongs to a player who
                    // has revealed, this skill row replaces the exile row, so only the reveal is
                    // added.
                    Integer seat = seats.get(0);
                    GamePlayer player = GameManager.getInstance().findPlayerBySeat(seat);
                    if (player != null && player.isIdiotReveal()) {
                        notice = new NoticeMessage(6);
                        notice.setText(getString(R.string.message_skill));
                        notice.setDetail(getFormattedString(R.string.message_idiot_show_role, seat));
                    }
                }
                // Checked after the exile outcome so any result row comes after it.
                scheduleVictoryNotice(noticeAdapter, gameMessage);
                break;
            }

            case 4000:           // 允许再次显示发言顺序
                // Only stores the flag; no row is added.
                talkOrderAvailable = true;
                break;

            case 5100: {         // 轮流发言
                // 无警长
                if (policeSeatEmpty) {
                    // 无人出局
                    if (nobodyOutLastNight) {
                        // No captain after a peaceful night: the row appears only in phase 515,
                        // and only once until the next day title reopens the gate; deathSeat is
                        // shown as the randomly chosen first speaker.
                        if (exileTalkAvailable && gameMessage.getPhase() == 515) {
                            notice = new NoticeMessage(3);
                            notice.setText(getString(R.string.message_exile_talk));
                            notice.setDetail(getFormattedString(
                                    R.string.message_no_police_random_talk_order, deathSeat));
                            exileTalkActive = true;
                            exileTalkAvailable = false;
                            Logger.d("【放逐发言】无警长，随机从" + deathSeat + "号玩家发言，sOnlyOnce:" + exileTalkAvailable);
                        } else {
                            Logger.d("本阶段已显示过【无警长，随机从X号玩家请发言（备注：无警长平安夜情况）】，不在显示，或者不是放逐发言阶段");
                        }
                    } else {
                        //本阶段只有一次
                        boolean isExileTalkPhase = gameMessage.getPhase() == 515;
                        // Phases 510, 550 and 999 block the row here, on top of needing phase 515
                        // and the open daily gate.
                        boolean isSpecialPhase = isSpecialPhase(gameMessage);
                        if (exileTalkAvailable && isExileTalkPhase && !isSpecialPhase) {
                            Logger.d("放逐发言阶段：" + gameMessage.getPhase() + ", 显示【放逐发言】");
                            notice = new NoticeMessage(3);
                            notice.setText(getString(R.string.message_exile_talk));
                            notice.setDetail(getFormattedString(R.string.message_no_police_talk_order, gameMessage.getSeatIndex()));
                            exileTalkShown = true;
                            exileTalkAvailable = false;
                        } else {
                            Logger.d("本阶段已显示过【无警长，x号玩家发言], 或者是否是放逐发言阶段：" + isExileTalkPhase);
                        }
                    }
                } else {
                    Logger.d("当前阶段：" + gameMessage.getPhase());
                    boolean isSpecialPhase = isSpecialPhase(gameMessage);
                    // With a captain, these phases return at once, so neither a row nor the phase
                    // flag updates below run for them.
                    if (isSpecialPhase) {
                        Logger.d("忽略发表遗言的公屏消息");
                        return;
                    }
                    // 有警长：显示警长选择的发言方向
                    if (exileTalkAvailable && deathSeat > 0) {
                        notice = new NoticeMessage(3);
                        notice.setText(getString(R.string.message_exile_talk));
                        int talkOrderRes = gameMessage.getTalkOrder() == 0 ? R.string.common_talk_right
                                : R.string.common_talk_left;
                        notice.setDetail(getFormattedString(
                                R.string.message_player_talk_order, getString(talkOrderRes), deathSeat));
                        talkOrderAvailable = false;
                        exileTalkAvailable = false;
                    } else {
                        Logger.d("已经显示过【放逐发言】警长选中警左/发言发言，X号玩家请发言，不再显示");
                    }
                }
                // Example: a 5100 in phase 515 sets both flags, then a 5100 in phase 520 clears
                // both.
                if (gameMessage.getPhase() != 515) {
                    if (exileTalkShown) {
                        exileTalkShown = false;
                    }
                    if (exileTalkActive) {
                        exileTalkActive = false;
                    }
                } else {
                    exileTalkShown = true;
                    exileTalkActive = true;
                }
                break;
            }

            case 4020: { // 警长竞选
                if (ListUtils.isNotEmpty(seats)) {
                    // When the candidate count equals the room's player count, everyone ran, and a
                    // torn-badge row is scheduled just as when nobody ran.
                    if (GameManager.getInstance().getRoomInfo().getPlayers().size() == seats.size()) {
                        notice = new NoticeMessage(3);
                        notice.setText(getString(R.string.message_contest_police_captain));
                        notice.setDetail(getString(R.string.message_all_contest_police));
                        scheduleBadgeTearUp(noticeAdapter, gameMessage);
                    } else {
                        notice = new NoticeMessage(3);
                        StringBuilder builder = GameUtils.buildSeatNumberText(seats);
                        notice.setText(getString(R.string.message_contest_police_captain));
                        notice.setDetail(getFormattedString(R.string.game_contest_police_title, builder));
                    }
                } else {
                    notice = new NoticeMessage(3);
                    notice.setText(getString(R.string.message_contest_police_captain));
                    notice.setDetail(getString(R.string.message_nobody_contest_police));
                    scheduleBadgeTearUp(noticeAdapter, gameMessage);
                }

                // Two or more candidates schedule a delayed "contest talk starts" row, but only
                // when the message's seat index is positive.
                if (ListUtils.isNotEmpty(seats) && seats.size() > 1) {
                    scheduleTalkOrderNotice(noticeAdapter, gameMessage, deathSeat);
                }
                break;
            }

            case 4060: {     // 警长投票
                // A captain result needs a non-empty seat list for which isAllPlayersVoted returns
                // false; any other case treats the badge as torn.
                if (!ListUtils.isEmpty(seats) && !GameUtils.isAllPlayersVoted(seats)) {
                    int seatCount = seats.size();
                    if (seatCount == 1) {
                        cp = seats.get(0);
                        Logger.d("当选警长");
                        // A repeat 4060 for the same captain adds nothing. The row is type 4 when
                        // vote records exist, otherwise type 3.
                        if (policeCaptainSeat != cp) {    // 警长座位号变化时才显示
                            notice = ListUtils.isNotEmpty(gameMessage.getVoteRecord()) ? new NoticeMessage(4) :
                                    new NoticeMessage(3);
                            notice.setText(getString(R.string.message_elected_police_captain));
                            notice.setDetail(getFormattedString(R.string.message_police_captain_talk_order, cp));
                        }
                        policeCaptainSeat = cp;
                        // A seat of 0 or less counts as no captain.
                        policeSeatEmpty = cp <= 0;
                    } else if (seatCount > 1) {
                        // Several seats mean a tie; a PK row is shown and the captain state stays
                        // as it was.
                        notice = new NoticeMessage(5);
                        notice.setText(getString(R.string.message_police_captain_pk));
                        StringBuilder builder = GameUtils.buildSeatNumberText(seats);
                        notice.setDetail(getFormattedString(R.string.game_player_vote_pk, builder));
                    }
                } else {
                    //显示警徽撕毁
                    RoomPopupManager.showSvgaPopup("svga/rounds/tearUpPolice.svga");
                    // The badge is torn: its animation plays at once, a bare type-5 PK row follows
                    // only if vote records exist, and the captain seat counts as empty.
                    notice = createBadgeDestroyedNotice();
                    scheduleVotePk(noticeAdapter, gameMessage);
                    policeSeatEmpty = true;
                }
                // Runs after every 4060 outcome; a most-voted row follows only when there is
                // exactly one vote record.
                scheduleMaxVoteNotice(noticeAdapter, gameMessage);
                break;
            }

            case 4070: // 警徽移交
                // Captain presence follows the new seat index before the pending check, even when
                // no row results.
                policeSeatEmpty = gameMessage.getSeatIndex() <= 0;
                if (badgeTransferPending) {
                    if (deathSeat > 0) {
                        // A transfer row is added only in phase 1001; other phases return before
                        // addNotice and leave the pending flag set.
                        if (gameMessage.getPhase() != 1001) {
                            return;
                        }
                        notice = new NoticeMessage(3);
                        notice.setText(getString(R.string.message_trans_police_badge));
                        // Example: 4080 with seat 4, then 4070 with seat 9 in phase 1001, formats
                        // seats 4 and 9 and plays the transfer animation on seat 9.
                        int cpSeat = policeCaptainSeat;
                        int curSeat = gameMessage.getSeatIndex();
                        notice.setDetail(getFormattedString(R.string.message_trans_police_badge_to, cpSeat, curSeat));
                        //显示座位动画
                        List<Integer> curSeatList = new ArrayList<>();
                        curSeatList.add(curSeat);
                        DialogManager.showSeatAnim("svga/rounds/transferedPolice.svga", curSeatList);
                    } else {
                        // A seat of 0 or less means the badge was not passed on, so it is shown as
                        // torn and the captain seat counts as empty.
                        notice = createBadgeDestroyedNotice();
                        policeSeatEmpty = true;
                        Logger.d("没有移交警徽，显示警徽撕毁");
                        RoomPopupManager.showSvgaPopup("svga/rounds/tearUpPolice.svga");
                    }
                }
                break;
            case 5104: // 放弃警长
                // Uses the message's seat index as the player giving up; no flags change.
                notice = new NoticeMessage(3);
                notice.setText(getString(R.string.message_quit_police));
                notice.setDetail(getFormattedString(R.string.message_player_quit_police, deathSeat));
                break;
            case 4080: // 记录警长座位，等待警徽移交
                // Stores the captain seat and opens the transfer step for the next 4070; no row is
                // added here.
                policeCaptainSeat = deathSeat;
                badgeTransferPending = true;
                break;

            case 5105: { // 自爆出局
                cp = deathSeat;
                // A row appears only for a positive seat, but the victory check runs either way.
                if (cp > 0) {
                    notice = new NoticeMessage(3);
                    notice.setText(getString(R.string.message_suicide));
                    notice.setDetail(getFormattedString(R.string.message_suicide_out, cp));
                }
                scheduleVictoryNotice(noticeAdapter, gameMessage);
                break;
            }

            case 5103: { //技能击杀
                cp = gameMessage.getTargetSeatIndex();
                // Both the acting seat and the target seat must be positive; the acting seat is
                // formatted first, then the target.
                if (gameMessage.getUserSeatIndex() > 0 && cp > 0) {
                    // 显示收到技能击杀的死讯
                    notice = new NoticeMessage(3);
                    notice.setText(getString(R.string.message_skill));
                    notice.setDetail(getFormattedString(R.string.message_use_skill_kill, gameMessage.getUserSeatIndex(), cp));
                }
                scheduleVictoryNotice(noticeAdapter, gameMessage);
                break;
            }

            default:
                break;
        }

        // Single exit for the main row; the delayed rows call addNotice themselves later.
        addNotice(noticeAdapter, gameMessage, notice);
    }

    /**
     * Shared by the main path and every delayed callback: it links the source message, appends,
     * scrolls to the end and logs, and skips null.
     */
    private static void addNotice(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage, NoticeMessage notice) {
        if (notice != null) {
            notice.setGameMessage(gameMessage);
            noticeAdapter.addData(notice);
            ScreenUtils.scrollToLastItem(noticeAdapter);
            logNotice(notice);
        }
    }

    /**
     * 是否是发言时需要忽略公屏消息的阶段
     */
    private static boolean isSpecialPhase(GameMessage gameMessage) {
        int phase = gameMessage.getPhase();
        // These phases are checked only in the 5100 exile-talk branches.
        return phase == 510
                || phase == 550
                || phase == 999;
    }

    //创建警徽被撕毁的提示
    private static NoticeMessage createBadgeDestroyedNotice() {
        // Type 1 with text only; no detail is set.
        NoticeMessage notice = new NoticeMessage(1);
        notice.setText(getString(R.string.message_destroy_police_badge));
        return notice;
    }

    private static void logNotice(NoticeMessage notice) {
        Logger.d(notice.getText() + " " + notice.getDetail());
    }

    /**
     * 无人放逐提示
     */
    private static NoticeMessage createNobodyOutNotice() {
        NoticeMessage notice = new NoticeMessage(1);
        notice.setText(getString(R.string.message_christmas_day_nobody_out));
        return notice;
    }

    /**
     * 显示投票pk
     */
    private static void scheduleVotePk(RoomNoticeAdapter noticeAdapter, GameMessage data) {
        // Only adds the row when vote records exist; the delayed row is a type-5 notice with no
        // text set.
        if (ListUtils.isNotEmpty(data.getVoteRecord())) {
            ThreadUtils.getInstance().runOnUiThreadDelayed(() -> showVotePkNotice(noticeAdapter, data), 300L);
        }
    }

    private static void showVotePkNotice(RoomNoticeAdapter noticeAdapter, GameMessage data) {
        NoticeMessage notice = new NoticeMessage(5);
        addNotice(noticeAdapter, data, notice);
    }

    /**
     * 显示无人放逐
     */
    private static void scheduleDayNobodyOut(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        // The animation starts now and the type-8 row follows 300 ms later.
        RoomPopupManager.showSvgaPopup("svga/rounds/christmas_day.svga");
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> showDayNobodyOut(noticeAdapter, gameMessage), 300L);
    }

    private static void showDayNobodyOut(RoomNoticeAdapter noticeAdapter, GameMessage data) {
        NoticeMessage notice = new NoticeMessage(8);
        addNotice(noticeAdapter, data, notice);
    }

    /**
     * 显示游戏结果
     */
    private static void scheduleVictoryNotice(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        int winCamp = gameMessage.getVictoryComp();
        // Only 1 and 3 produce a result row; any other value means no winner yet.
        if (winCamp == 1 || winCamp == 3) {
            ThreadUtils.getInstance().runOnUiThreadDelayed(() -> showVictoryNotice(winCamp, noticeAdapter, gameMessage), 300L);
        }
    }

    private static void showVictoryNotice(int winCamp, RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        NoticeMessage notice = new NoticeMessage(3);
        notice.setText(getString(R.string.message_game_result));
        // 1 maps to GOOD, and 3, the only other value that reaches here, to WEREWOLF.
        Camp winner = winCamp == 1 ? Camp.GOOD : Camp.WEREWOLF;
        notice.setDetail(getFormattedString(R.string.message_game_victor, winner.toString()));
        addNotice(noticeAdapter, gameMessage, notice);
    }

    /**
     * 显示竞选警长的发言
     */
    private static void scheduleTalkOrderNotice(RoomNoticeAdapter noticeAdapter, GameMessage data, int cp) {
        // The row itself formats data.getSeatIndex(), which 4020 also passes in as cp, so the
        // guard and the text use the same seat.
        if (cp > 0) {
            ThreadUtils.getInstance().runOnUiThreadDelayed(() -> showContestTalkStart(data, noticeAdapter), 300L);
        }
    }

    private static void showContestTalkStart(GameMessage data, RoomNoticeAdapter noticeAdapter) {
        NoticeMessage notice = new NoticeMessage(3);
        notice.setText(getString(R.string.message_contest_police_talk));
        notice.setDetail(getFormattedString(R.string.message_phase_talk_start, data.getSeatIndex()));
        addNotice(noticeAdapter, data, notice);
    }

    /**
     * 显示最高票数的玩家
     */
    private static void scheduleMaxVoteNotice(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        List<VoteRecord> recordList = gameMessage.getVoteRecord();
        // Needs exactly one vote record; none or several skip the row.
        if (!ListUtils.isNotEmpty(recordList)) {
            return;
        }
        if (recordList.size() != 1) {
            return;
        }
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> showMaxVoteNotice(recordList, noticeAdapter, gameMessage), 300L);
    }

    private static void showMaxVoteNotice(List<VoteRecord> recordList, RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        int maxVotedSeat = GameUtils.getMostVotedSeat(recordList);
        // A most-voted seat of 0 or less counts as no votes, and nothing is added.
        if (maxVotedSeat <= 0) {
            Logger.d("无人投票");
            return;
        }
        NoticeMessage maxVoteNotice = new NoticeMessage(4);
        maxVoteNotice.setText(getString(R.string.message_contest_police_vote));
        maxVoteNotice.setDetail(getFormattedString(R.string.message_max_vote_player, maxVotedSeat));
        addNotice(noticeAdapter, gameMessage, maxVoteNotice);
    }

    private static void scheduleBadgeTearUp(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        // Unlike the immediate torn-badge path in 4060, both the row and its animation come after
        // the delay.
        ThreadUtils.getInstance().runOnUiThreadDelayed(() -> showBadgeTearUp(noticeAdapter, gameMessage), 300L);
    }

    private static void showBadgeTearUp(RoomNoticeAdapter noticeAdapter, GameMessage gameMessage) {
        NoticeMessage notice = createBadgeDestroyedNotice();
        addNotice(noticeAdapter, gameMessage, notice);
        RoomPopupManager.showSvgaPopup("svga/rounds/tearUpPolice.svga");
    }

    @SuppressLint("ResourceType")
    public static String getString(@StringRes int msgRes) {
        // Resource ids of 0 or less return an empty string instead of a lookup; the application
        // context lets this run without an activity.
        if (msgRes > 0) {
            return WolfApplication.getContext().getString(msgRes);
        }
        return "";
    }

    @SuppressLint("ResourceType")
    public static String getFormattedString(@StringRes int msgRes, Object... formats) {
        if (msgRes > 0) {
            // The varargs are passed straight to Context.getString(int, Object...) as format
            // arguments.
            return WolfApplication.getContext().getString(msgRes, formats);
        }
        return "";
    }

    /**
     * 重置状态
     */
    public static void resetState() {
        // Clears the transfer, captain, night and exile-talk flags so a new game starts with no
        // captain and no pending transfer.
        badgeTransferPending = false;
        policeSeatEmpty = true;
        policeCaptainSeat = 0;
        nobodyOutLastNight = false;
        talkOrderAvailable = true;
        exileTalkActive = false;
        exileTalkShown = false;
    }

    /**
     * Once-per-day gate for the 5100 exile-talk row; each new day title reopens it, and showing
     * the row closes it.
     */
    private static boolean exileTalkAvailable = true;
}
