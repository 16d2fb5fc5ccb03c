/*
 * Static helpers for the game screens. String resources resolve through the application context.
 * Vote records from the room become seat lists, a single most-voted seat, or readable seat text.
 * The current room's seats, fragment and ViewModel are reached through whatever activity
 * ActivityLifecycle reports as current. Vote completeness is checked against the total player
 * count in GameManager's room info. The reflection helpers pick concrete fragment and ViewModel
 * classes from the generic type arguments of a superclass. Clipboard copying reports success as a
 * boolean instead of throwing.
 */
package com.dallevex.wolf.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.StringRes;
import androidx.databinding.ObservableArrayList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.entity.VoteRecord;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.base.BaseFragment;
import com.dallevex.wolf.ui.base.BaseFragmentActivity;
import com.dallevex.wolf.ui.room.RoomActivity;
import com.dallevex.wolf.ui.room.RoomViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameUtils {
    public static String getFormattedString(@StringRes int id, Object... formatArgs) {
        return WolfApplication.getContext().getString(id, formatArgs);
    }

    public static String getString(@StringRes int id) {
        return WolfApplication.getContext().getString(id);
    }

    /**
     * 判断 {@link Activity} 是否 Destroy
     *
     * @return true:已销毁   false:未销毁
     */
    public static boolean isActivityDestroyed(Context context) {
        // A null context counts as destroyed, so callers skip UI work for it.
        if (context == null) {
            return true;
        }
        // Non-Activity contexts, such as the application context, always report not destroyed. A
        // finishing activity counts as destroyed even before onDestroy runs.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return true;
            }

            if (((Activity) context).isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 列表人数是否等于房间的总玩家数
     */
    public static boolean isAllPlayersVoted(List<Integer> players) {
        // Returns false when there is no room, no runtime board config, or an empty list. Only the
        // size is compared, so repeated seat numbers still count, e.g. 12 entries with repeats
        // match a 12-player board.
        RoomInfo roomInfo = GameManager.getInstance().getRoomInfo();
        return roomInfo != null &&
                roomInfo.getRuntimeBoardConfig() != null &&
                ListUtils.isNotEmpty(players) &&
                roomInfo.getRuntimeBoardConfig().getTotalPlayerNum() == players.size();
    }

    public static List<Integer> getVotedSeatIndexes(List<VoteRecord> votes) {
        List<Integer> players = new ArrayList<>();
        if (ListUtils.isNotEmpty(votes)) {
            for (VoteRecord vr : votes) {
                // Only positive target seats are kept, so seat 0 and negative targets are dropped
                // and the result can be shorter than the input.
                if (vr.getTargetSeatIndex() > 0) {
                    players.add(vr.getTargetSeatIndex());
                }
            }
        }
        return players;
    }

    /**
     * 获取得票最多的座位号
     */
    public static int getMostVotedSeat(List<VoteRecord> records) {
        // Result codes: -1 for no records or a tie, 0 when every record targets seat 0, otherwise
        // the winning seat.
        int seatIndex = -1;

        if (ListUtils.isNotEmpty(records)) {
            // The copy keeps the removals below from changing the caller's list.
            List<VoteRecord> voteList = new CopyOnWriteArrayList<>(records);

            // 忽略没有编号的成员
            for (int i = voteList.size() - 1; i >= 0; i--) {
                // Walking backwards keeps the indexes of unvisited entries valid after remove(i).
                VoteRecord vr = voteList.get(i);
                if (vr.getTargetSeatIndex() == 0) {
                    voteList.remove(i);
                }
            }

            if (voteList.size() == 0) {
                // Every record targeted seat 0, which is reported as 0, distinct from the -1 tie
                // result.
                return 0;
            } else if (voteList.size() == 1) {
                // A lone record wins whatever its voter count, even an empty voter list.
                return voteList.get(0).getTargetSeatIndex();
            }

            // The tie state depends on order. With voter counts 3,3,2 the second record sets -1
            // and the third leaves it. With 3,3,5 the third takes the lead and wins. A first
            // record with 0 voters equals maxCount 0 and also gives -1.
            int maxCount = 0;
            // 比较票数，取票数最多的目标
            for (VoteRecord vr : voteList) {
                int voterSize = vr.getVoterList().size();
                if (voterSize > maxCount) {
                    maxCount = voterSize;
                    seatIndex = vr.getTargetSeatIndex();
                } else if (voterSize == maxCount) {
                    seatIndex = -1; // 平票
                }
            }
        }
        return seatIndex;
    }

    /**
     * Every seat except the last uses game_player_seat_1 and the last uses game_player_seat_2. For
     * [3,5,8] that is seat_1(3)+seat_1(5)+seat_2(8); one seat uses seat_2 alone; null or empty
     * input gives an empty builder.
     */
    public static StringBuilder buildSeatNumberText(List<Integer> seatNumbers) {
        Context context = WolfApplication.getContext();
        StringBuilder sb = new StringBuilder();

        if (ListUtils.isNotEmpty(seatNumbers)) {
            int size = seatNumbers.size();
            if (size == 1) {
                sb.append(context.getString(R.string.game_player_seat_2, seatNumbers.get(0)));
            } else {
                for (int i = 0; i < size; i++) {
                    if (size - 1 > i) {
                        String x = context.getString(R.string.game_player_seat_1, seatNumbers.get(i));
                        sb.append(x);
                    } else {
                        String x = context.getString(R.string.game_player_seat_2, seatNumbers.get(i));
                        sb.append(x);
                    }
                }
            }
        }
        return sb;
    }

    /**
     * 从Room中根据座位号找到Seat
     *
     * @param seatNo 座位号
     * @return 座位
     */
    public static RoomSeatItem findSeatItem(int seatNo) {
        // Returns null when the current activity is not a RoomActivity or no seat matches. With
        // duplicate seat numbers the first match wins.
        RoomViewModel vm = getCurrentRoomViewModel();
        if (vm != null) {
            ObservableArrayList<RoomSeatItem> list = vm.getAllSeats();
            if (ListUtils.isNotEmpty(list)) {
                for (RoomSeatItem seatItem : list) {
                    if (seatItem.getSeatNo() == seatNo) {
                        return seatItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 返回当前处在房间页面的ViewModel，不在房间页面时返回null
     */
    public static RoomViewModel getCurrentRoomViewModel() {
        // The instanceof check guards the cast; any other activity, or none, yields null.
        return ActivityLifecycle.getInstance().getCurrentActivity() instanceof RoomActivity ?
                ((RoomActivity) ActivityLifecycle.getInstance().getCurrentActivity()).getRoomViewModel() :
                null;
    }

    /**
     * For MainActivity this returns the fragment it holds. For a BaseFragmentActivity it returns a
     * freshly created instance of the fragment type. Otherwise it returns null. The cast to T is
     * unchecked.
     */
    public static <T extends BaseFragment> T getCurrentFragment() {
        T fragment = null;
        Activity mainActivity = ActivityLifecycle.getInstance().getCurrentActivity();
        if (mainActivity instanceof MainActivity) {
            fragment = (T) ((MainActivity) mainActivity).getFragment();
        } else if (mainActivity instanceof BaseFragmentActivity) {
            fragment = createFragmentInstance((BaseFragmentActivity) mainActivity);
        }
        return fragment;
    }

    public static <T extends BaseFragment> T createFragmentInstance(BaseFragmentActivity baseFragmentActivity) {
        try {
            // Takes the first type argument of the activity's generic superclass and needs a
            // public no-arg constructor. Any failure is printed and yields null.
            Class<T> aClass = (Class<T>) ReflectUtils.getTypeArgument(baseFragmentActivity.getClass().getGenericSuperclass(), 0);
            if (aClass != null) {
                return aClass.newInstance();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 取 aClass 泛型父类的第二个类型参数作为 ViewModel 类型并创建实例
     *
     * @param owner ViewModel的持有者
     * @param aClass 声明了泛型父类的Class
     * @param <T> ViewModel
     * @return 对应T类型的实现类实例
     */
    public static <T extends ViewModel> T getViewModel(ViewModelStoreOwner owner, Class<?> aClass) {
        // Index 1 selects the second type argument. ViewModelProvider returns the instance already
        // stored for this owner on repeat calls.
        Class<T> viewModelClass = (Class<T>) ReflectUtils.getTypeArgument(aClass.getGenericSuperclass(), 1);
        if (viewModelClass != null) {
            return new ViewModelProvider(owner).get(viewModelClass);
        }
        return null;
    }

    public static boolean copyToClipboard(String content) {
        ClipboardManager cm = (ClipboardManager) WolfApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", content);
        try {
            // Returns false when there is no clipboard service or setPrimaryClip throws; the
            // exception is logged.
            if (cm != null) {
                cm.setPrimaryClip(mClipData);
                return true;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }
}
