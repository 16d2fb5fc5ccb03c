/*
 * Loads the home screen's data from the room, user and ad services and handles the navigation
 * behind its buttons. Lists and results are exposed as LiveData, and badge visibility as
 * ObservableFields. Board groups, ads and the current room load only after bindLifecycle is given
 * the fragment's lifecycle; the other fetches run only when a screen calls them. Dialogs are
 * opened against the home fragment, found through the current activity.
 */
package com.dallevex.wolf.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.AppUrls;
import com.dallevex.wolf.api.AdRepository;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.data.model.wolf.CoinBalancesResponse;
import com.dallevex.wolf.data.model.wolf.MessageCount;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.data.model.wolf.UIGetNewGiftPackResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountResponse;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.event.ClickEvent;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.adapter.GroupBoardAdapter;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.dialog.DialogManager;
import com.dallevex.wolf.utils.dialog.SearchRoomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: board groups, banner and popup ads, the user's current room, unread notices, the
 * new gift pack and the coin balance, and the actions of its buttons. The square tab shares it
 * for the banner, the room search and the board list.
 */
public class HomeViewModel extends BaseViewModel {
    /**
     * Holds a View visibility constant for the notice dot; it stays GONE until fetchUnreadCount
     * finds something unread.
     */
    public final ObservableField<Integer> unreadBadgeVisible = new ObservableField<>(View.GONE);
    /**
     * Visibility of the new gift pack entry, set by checkNewGiftPack.
     */
    public final ObservableField<Integer> newPkgVisible = new ObservableField<>(View.GONE);
    private final MutableLiveData<List<BoardGroup>> boardGroups = new MutableLiveData<>();
    private final MutableLiveData<List<ShowAds>> showAdsList = new MutableLiveData<>();
    private final MutableLiveData<ShowAds> singleAd = new MutableLiveData<>();
    private final MutableLiveData<Response<RoomInfo>> userRoomResult = new MutableLiveData<>();
    private final MutableLiveData<Response<RoomInfo>> searchRoomResult = new MutableLiveData<>();
    private final MutableLiveData<Response<RoomInfo>> roomResult = new MutableLiveData<>();
    private final MutableLiveData<Response<RoomInfo>> quickMatchResult = new MutableLiveData<>();

    /**
     * The board groups and ads load once the home fragment is created; the current room is asked
     * for each time it resumes, so a running game is always taken up again.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        // Other lifecycle events have no effect; a lifecycle already past CREATED still replays
        // the create event to the observer when it is added.
        lifecycle.addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_CREATE) {
                loadBoardGroups();
                loadAds();
            } else if (event == Lifecycle.Event.ON_RESUME) {
                queryUserRoom();
            }
        });
    }

    private void loadBoardGroups() {
        RoomService.getInstance().getBoardGroups().subscribe(new ListObserver<Response<List<BoardGroup>>>() {
            @Override
            public void handleResult(Response<List<BoardGroup>> response) {
                // A failed response leaves the previous list in place, or null before the first
                // success.
                if (response.isSuccess()) {
                    boardGroups.setValue(response.getData());
                }
            }
        });
    }

    private void loadAds() {
        AdRepository.getInstance().fetchAds(new AdRepository.AdListener() {
            @Override
            public void onBannerAdsReady(List<ShowAds> ads) {
                showAdsList.setValue(ads);
            }

            @Override
            public void onPopupAd(ShowAds ad) {
                singleAd.setValue(ad);
            }

            // The completion callback is ignored; the banner list comes from onBannerAdsReady
            // instead.
            @Override
            public void onBannerAdsComplete(List<ShowAds> ads) {
            }
        });
    }

    /**
     * The room found is kept in GameManager, so that the home page can open it again.
     */
    public void queryUserRoom() {
        RoomService.getInstance().getCurrentRoom().subscribe(new ListObserver<Response<RoomInfo>>() {
            @Override
            public void handleResult(Response<RoomInfo> response) {
                // The whole response is posted whether it succeeded or not, as in searchRoom and
                // quickMatchRoom, so the observer decides how to handle a failure.
                userRoomResult.setValue(response);
            }
        });
    }

    public void searchRoom(int roomNo, String password) {
        RoomService.getInstance().searchRoom(roomNo, password).subscribe(new ListObserver<Response<RoomInfo>>() {
            @Override
            public void handleResult(Response<RoomInfo> response) {
                searchRoomResult.setValue(response);
            }
        });
    }

    public void quickMatchRoom() {
        RoomService.getInstance().quickMatchRoomGlobal().subscribe(new ListObserver<Response<RoomInfo>>() {
            @Override
            public void handleResult(Response<RoomInfo> response) {
                quickMatchResult.setValue(response);
            }
        });
    }

    /**
     * The balances land in UserManager; the ClickEvent makes the profile header show them.
     */
    public void fetchCoinBalance() {
        UserService.getInstance().getCoinBalances().subscribe(new ListObserver<CoinBalancesResponse>() {
            @Override
            public void handleResult(CoinBalancesResponse response) {
                // The response body is not read here; the event only signals that the balances
                // were fetched.
                EventBusManager.postIfSubscribed(new ClickEvent());
            }
        });
    }

    /**
     * Any unread system message or notice shows the dot on the notice button and on the home
     * tab.
     */
    public void fetchUnreadCount() {
        UserService.getInstance().getUnreadMsgCount().subscribe(new ListObserver<UIGetUnreadMsgCountResponse>() {
            @Override
            public void handleResult(UIGetUnreadMsgCountResponse response) {
                // Counts are summed only when the result code is 0 and the list is non-empty;
                // anything else leaves unread at 0 and hides the badge. Example: counts of 2 and 0
                // give 2, which shows the dot and posts IntPair(0, 1).
                long unread = 0;
                if (response.getResult() == 0 && ListUtils.isNotEmpty(response.getData())) {
                    for (MessageCount count : response.getData()) {
                        unread += count.getCount();
                    }
                }
                unreadBadgeVisible.set(unread > 0 ? View.VISIBLE : View.GONE);
                // Posted as sticky, so a subscriber that registers later still gets the latest
                // state.
                EventBusManager.postSticky(new IntPair(0, unread > 0 ? 1 : 0));
            }
        });
    }

    public void checkNewGiftPack() {
        UserService.getInstance().getNewGiftPack().subscribe(new ListObserver<UIGetNewGiftPackResponse>() {
            @Override
            public void handleResult(UIGetNewGiftPackResponse response) {
                // Any response with result 0 and non-null data shows the entry, whatever that data
                // holds.
                boolean hasPack = response.getResult() == 0 && response.getData() != null;
                newPkgVisible.set(hasPack ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void openNotifications() {
        // The dot is hidden locally before navigating and stays hidden until the next
        // fetchUnreadCount result.
        unreadBadgeVisible.set(View.GONE);
        Navigator.openUrl(AppUrls.Endpoints.announcementUrl);
    }

    public void openGamePage() {
        Navigator.openUrl(AppUrls.Endpoints.rankingUrl);
    }

    public void openSettings() {
        Navigator.navigate("/settings/main");
    }

    public void onNewPkgEntryClick() {
        Navigator.openStorePage(0);
    }

    public void showGuideDialog() {
        // Does nothing when the current activity is not MainActivity or it has no home fragment.
        HomeFragment fragment = getHomeFragment();
        if (fragment != null) {
            DialogManager.showQuickGameCountdown(fragment);
        }
    }

    public void showSearchRoomDialog() {
        HomeFragment fragment = getHomeFragment();
        if (fragment != null) {
            new SearchRoomDialog(fragment).show();
        }
    }

    /**
     * Opens the board list with a page for each group of the home list.
     */
    public void openBoardGroups(GroupBoardAdapter adapter) {
        // The groups come from the adapter's data rather than from boardGroups, and from is always
        // 0 here.
        openBoardList(adapter.getData(), 0);
    }

    /**
     * @param from where the player came from, reported with the rooms he creates there
     */
    public void openBoardListPage(int from) {
        // If this is called before the board groups load, boardGroups is null and an empty list is
        // sent.
        openBoardList(boardGroups.getValue(), from);
    }

    private static void openBoardList(List<BoardGroup> groups, int from) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        // The groups are copied into a new ArrayList because the bundle needs that type, and null
        // becomes empty so the target page always gets a list.
        bundle.putParcelableArrayList("board_group_list", groups == null ? new ArrayList<>() : new ArrayList<>(groups));
        // The bundle is passed to the board list route under the extra named "bundle".
        Navigator.navigateWithBundle("/game/board/list", "bundle", bundle);
    }

    /**
     * The dialogs resolve this view model through the home fragment, from either tab.
     */
    private static HomeFragment getHomeFragment() {
        // Both reads come from the same activity tracker; any other activity gives null.
        if (ActivityLifecycle.getInstance().getCurrentActivity() instanceof MainActivity) {
            return ((MainActivity) ActivityLifecycle.getInstance().getCurrentActivity()).getHomeFragment();
        }
        return null;
    }

    /**
     * The getters return the mutable holders themselves, so callers can both observe them and
     * write to them.
     */
    public MutableLiveData<List<BoardGroup>> getBoardGroups() {
        return boardGroups;
    }

    public MutableLiveData<List<ShowAds>> getShowAdsList() {
        return showAdsList;
    }

    public MutableLiveData<ShowAds> getSingleAd() {
        return singleAd;
    }

    public MutableLiveData<Response<RoomInfo>> getUserRoomResult() {
        return userRoomResult;
    }

    public MutableLiveData<Response<RoomInfo>> getSearchRoomResult() {
        return searchRoomResult;
    }

    public MutableLiveData<Response<RoomInfo>> getRoomResult() {
        return roomResult;
    }

    public MutableLiveData<Response<RoomInfo>> getQuickMatchResult() {
        return quickMatchResult;
    }
}
