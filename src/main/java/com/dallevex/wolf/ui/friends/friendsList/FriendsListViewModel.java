/*
 * Holds the friend list in two parts: a top list from getFriendMessages, and a main list paged
 * from getRelationPage. refresh fetches the top list first and only then requests page 0, so the
 * merged list, with top entries first, is sent once both have arrived. Later pages extend the main
 * list and are sent on their own through the load-more LiveData; status values go through a third
 * LiveData. unfollowUser and removeUser change the top list after a result of 0 and send the
 * merged list again.
 */
package com.dallevex.wolf.ui.friends.friendsList;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.data.disposable.ListObserver;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.data.model.wolf.RelationPageResponse;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.ui.common.Status;
import com.dallevex.wolf.ui.common.StatusResult;
import com.dallevex.wolf.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendsListViewModel extends BaseViewModel {

    /**
     * Cursor taken from the last page reply. When it is -1, loadRelationPage posts the
     * end-of-paging status.
     */
    private long nextPosId = 0;

    /**
     * Entries shown above the paged list. Each refresh refills it, and unfollowUser, removeUser
     * and addToTop edit it.
     */
    private final List<BaseUserInfo> topList = new ArrayList<>();
    /**
     * Every relation page loaded since the last page 0, plus users that unfollowUser moves in.
     */
    private final List<BaseUserInfo> listData = new ArrayList<>();

    /**
     * Visibility of the empty view, as a View constant. refreshMergedList sets it here, and the
     * fragment sets it after its in-place edits.
     */
    public ObservableField<Integer> emptyVisibility = new ObservableField<>(View.GONE);

    private final MutableLiveData<List<BaseUserInfo>> refreshLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<BaseUserInfo>> loadMoreLiveData = new MutableLiveData<>();
    private final MutableLiveData<StatusResult> statusLiveData = new MutableLiveData<>();

    public MutableLiveData<List<BaseUserInfo>> getRefreshData() {
        return refreshLiveData;
    }

    public MutableLiveData<List<BaseUserInfo>> getLoadMoreData() {
        return loadMoreLiveData;
    }

    public MutableLiveData<StatusResult> getStatusData() {
        return statusLiveData;
    }

    public void loadFriendList() {
        UserService.getInstance().getFriendMessages().subscribe(new ListObserver() {

            @Override
            public void onNext(@NonNull Object o) {
                handleTopList((List<BaseUserInfo>) o);
            }

            public void handleTopList(@NonNull List<BaseUserInfo> list) {
                setTopList(list);
                // Page 0 is requested only after the top list is stored, so the merged list it
                // sends includes the new top entries.
                loadRelationPage(0);
            }
        });
    }

    public void loadRelationPage(long posId) {
        UserService.getInstance().getRelationPage(posId).subscribe(new ListObserver() {

            @Override
            public void onNext(@NonNull Object o) {
                handleRelationPage((RelationPageResponse) o);
            }

            public void handleRelationPage(@NonNull RelationPageResponse response) {
                // A request with posId -1 is still sent, but its reply is ignored and only the end
                // status is posted.
                if (posId == -1) {
                    postStatus(Status.STATUS_LOAD_MORE_END);
                    return;
                }

                if (response.getResult() == 0) {
                    List<BaseUserInfo> list = response.getBaseUserInfos();
                    // A successful result with no list is treated as an empty page.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    Logger.e("getRelationList size:" + list.size());

                    onPageLoaded(posId, list);

                    // Example: a top list of 2, then page 0 with 3 users and reply posId -1, sends
                    // 5 rows, then posts STATUS_REFRESH_SUCCESS and then STATUS_LOAD_MORE_END.
                    nextPosId = response.getPosId();
                    if (nextPosId == -1) {
                        postStatus(Status.STATUS_LOAD_MORE_END);
                    }
                } else {
                    // Any non-zero result, on page 0 or on a later page, posts the refresh-failure
                    // status, and the fragment answers it by ending pull-to-refresh.
                    postStatus(Status.STATUS_REFRESH_FAILURE);
                }
            }
        });
    }

    public void unfollowUser(long udbId) {
        UserService.getInstance().agreeRelation(udbId).subscribe(new ListObserver() {

            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((CommonResponse) o);
            }

            public void handleResponse(@NonNull CommonResponse response) {
                // Only a user still in the top list is moved. If the user is not there, the result
                // of 0 changes nothing locally.
                if (response.getResult() == 0) {

                    BaseUserInfo targetBaseUserInfo = null;
                    for (int i = 0; i < topList.size(); i++) {
                        BaseUserInfo info = topList.get(i);
                        if (info.getUdbId() == udbId) {
                            info.setRelation(1);
                            // The loop breaks right after the removal, so it never goes on over
                            // the changed list.
                            topList.remove(info);
                            targetBaseUserInfo = info;
                            break;
                        }
                    }

                    if (targetBaseUserInfo != null) {
                        addToList(targetBaseUserInfo);
                        refreshMergedList();
                    }
                }
            }
        });
    }

    private void addToList(BaseUserInfo info) {
        // The duplicate check keeps one row per udbId when the user is already on a loaded page.
        if (!containsUser(listData, info)) {
            listData.add(0, info);
        }
    }

    private boolean containsUser(List<BaseUserInfo> list, BaseUserInfo info) {
        // Matches by udbId, not by object identity. An empty list never matches.
        boolean contain = false;

        if (ListUtils.isNotEmpty(list)) {
            for (BaseUserInfo temp : list) {
                if (temp.getUdbId() == info.getUdbId()) {
                    contain = true;
                    break;
                }
            }
        }
        return contain;
    }

    public void removeUser(long udbId) {
        UserService.getInstance().refuseRelation(udbId).subscribe(new ListObserver() {

            @Override
            public void onNext(@NonNull Object o) {
                handleResponse((CommonResponse) o);
            }

            public void handleResponse(@NonNull CommonResponse response) {
                if (response.getResult() == 0) {
                    BaseUserInfo targetBaseUserInfo = null;
                    for (int i = 0; i < topList.size(); i++) {
                        BaseUserInfo info = topList.get(i);
                        if (info.getUdbId() == udbId) {
                            topList.remove(info);
                            targetBaseUserInfo = info;
                            break;
                        }
                    }

                    if (targetBaseUserInfo != null) {
                        // The removed user is not added to the main list, so it drops out of the
                        // merged list.
                        refreshMergedList();
                    }
                }
            }
        });
    }

    public void refresh() {
        loadFriendList();
    }

    private void postStatus(Status status) {
        StatusResult statusResult = StatusResult.builder().status(status).build();
        // setValue delivers at once to active observers and must run on the main thread.
        statusLiveData.setValue(statusResult);
    }

    public void addToTop(BaseUserInfo info) {
        // Keeps the top list in step with a user the fragment inserted from a push. Null, or a
        // udbId already in the top list, is ignored.
        if (info != null && !containsUser(topList, info)) {
            topList.add(0, info);
        }
    }

    private void setTopList(List<BaseUserInfo> list) {
        // An empty or null pending response clears the previous pending list.
        topList.clear();
        if (ListUtils.isNotEmpty(list)) {
            topList.addAll(list);
        }
    }

    private void onPageLoaded(long posId, List<BaseUserInfo> list) {
        // Page 0 replaces the main list and sends the full merged list, even when the page is
        // empty. Later pages append and send only their new rows.
        if (posId == 0) {
            listData.clear();
            listData.addAll(list);

            refreshMergedList();

            postStatus(Status.STATUS_REFRESH_SUCCESS);
        } else if (list != null && list.size() > 0) {
            listData.addAll(list);
            loadMoreLiveData.setValue(list);
            postStatus(Status.STATUS_LOAD_MORE_SUCCESS);
        } else {
            postStatus(Status.STATUS_LOAD_MORE_END);
        }
    }

    private void refreshMergedList() {
        // A new list object is built each time, so observers never receive topList or listData
        // themselves.
        List<BaseUserInfo> mergedList = new ArrayList<>(topList);
        mergedList.addAll(listData);
        getRefreshData().setValue(mergedList);

        emptyVisibility.set(ListUtils.isEmpty(mergedList) ? View.VISIBLE : View.GONE);
    }
}
