/*
 * Singleton service that sends the current user's requests to the backend servant: online and
 * offline notices, profile reads and updates, coin balances, gift pack, unread counts, friend
 * relations and user search. start() sends one online notice and then arms a chain of one-shot
 * daemon timers that repeat it up to three more times, about 1, 3 and 5 seconds apart. That chain
 * shares the running, retryCount, timerRef and taskRef fields between the caller's thread and the
 * timer threads. The query methods tag each request with RequestFactory.getUserId(), call
 * getServant(), and on success may write results into UserManager or PaperStore before
 * ComposeSchedulers is applied.
 */
package com.dallevex.wolf.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.db.cache.PaperStore;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.CoinBalance;
import com.dallevex.wolf.data.model.wolf.CoinBalanceResponse;
import com.dallevex.wolf.data.model.wolf.CoinBalancesResponse;
import com.dallevex.wolf.data.model.wolf.CommonRequest;
import com.dallevex.wolf.data.model.wolf.CommonResponse;
import com.dallevex.wolf.data.model.wolf.Page;
import com.dallevex.wolf.data.model.wolf.RelationPageRequest;
import com.dallevex.wolf.data.model.wolf.RelationPageResponse;
import com.dallevex.wolf.data.model.wolf.SearchUserParam;
import com.dallevex.wolf.data.model.wolf.UIAddRelationRequest;
import com.dallevex.wolf.data.model.wolf.UIAgreeRelationRequest;
import com.dallevex.wolf.data.model.wolf.UICoinBalanceRequest;
import com.dallevex.wolf.data.model.wolf.UICoinBalancesRequest;
import com.dallevex.wolf.data.model.wolf.UIConnectSwitchRequest;
import com.dallevex.wolf.data.model.wolf.UIDelRelationRequest;
import com.dallevex.wolf.data.model.wolf.UIGetAddFriendMsgResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBaseUserInfoResponse;
import com.dallevex.wolf.data.model.wolf.UIGetMyProfileRequest;
import com.dallevex.wolf.data.model.wolf.UIGetMyProfileResponse;
import com.dallevex.wolf.data.model.wolf.UIGetNewGiftPackResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUnreadMsgCountResponse;
import com.dallevex.wolf.data.model.wolf.UIRefusedRelationRequest;
import com.dallevex.wolf.data.model.wolf.UISearchUserRequest;
import com.dallevex.wolf.data.model.wolf.UISearchUserResponse;
import com.dallevex.wolf.data.model.wolf.UIUpdateProfileRequest;
import com.dallevex.wolf.data.model.wolf.UserProfile;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.ConnectionManager;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.webview.JsBridge;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class UserService extends ServiceBase {

    /**
     * Holds the current heartbeat timer. cancelTimer() nulls it, and scheduleRetry() replaces it
     * with a fresh daemon Timer for each step.
     */
    private SoftReference<Timer> timerRef;
    /**
     * The one pending heartbeat task, kept so cancelTimer() can cancel it along with the timer.
     */
    private SoftReference<TimerTask> taskRef;
    /**
     * Counts the heartbeat notices still to send. nextRetryDelay() reads it to pick the wait, and
     * each fired task decrements it.
     */
    private int retryCount;
    /**
     * True while an online sequence is active. start() checks it under the instance lock, and the
     * task clears it under the same lock.
     */
    private boolean running = false;

    /**
     * Lazy holder: the JVM builds INSTANCE the first time getInstance() touches this class, and
     * class initialisation runs only once even when several threads race.
     */
    private static class InstanceHolder {
        private static final UserService INSTANCE = new UserService();
    }

    private UserService() {
    }

    public static UserService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 启动保持用户在线状态服务
     */
    public synchronized void start() {
        // Guarded by the instance lock so concurrent callers start only one online sequence;
        // running is cleared when retries run out or a retry finds the user offline.
        if (running) {
            // A second start() while a chain is active sends nothing and leaves the current
            // countdown alone.
            return;
        }
        running = true;
        // The first online notice goes out at once, so the timer chain only adds the follow-up
        // notices.
        connectOnline();//第一次上线
        // Must be set before scheduleRetry(), because nextRetryDelay() reads it. With 3 the first
        // wait is 1 second.
        retryCount = 3;//失败重试次数
        // Traced from here: count 3 waits 1s, then 2 waits 3s, then 1 waits 5s, and at 0 running
        // becomes false. That makes four notices at about 0, 1, 4 and 9 seconds.
        scheduleRetry();//启动心跳
    }

    /**
     * 停止心跳，重新计算心跳重试时间
     */
    private void scheduleRetry() {
        // Cancels any earlier timer first, so at most one pending task exists. This also runs from
        // inside a firing task, where it ends that task's own timer before a new one is made.
        cancelTimer();
        if (retryCount > 0) {
            // Only counts 1 to 3 give a positive delay. Any other positive count gives 0, which
            // schedules nothing and leaves running unchanged.
            int time = nextRetryDelay();
            if (time > 0) {
                // Passing true creates a daemon timer thread, so a pending heartbeat does not keep
                // the JVM alive.
                timerRef = new SoftReference<>(new Timer(true));
                taskRef = new SoftReference<>(new TimerTask() {
                    @Override
                    public void run() {
                        // When not logged in or the socket is down, the task neither decrements
                        // retryCount nor reschedules; the heartbeat chain ends and running is
                        // cleared so a later start() can begin again.
                        if (UserManager.isLoggedIn() && ConnectionManager.getInstance().socket.isConnected()) {
                            Logger.error("======timer loop connect online : " + retryCount);
                            // Runs on the timer thread. Each notice is fire-and-forget, and its
                            // outcome does not affect the countdown.
                            connectOnline();
                            retryCount--;
                            // Re-enters scheduleRetry() on the timer thread with the lowered
                            // count, which cancels this timer and arms the next step.
                            scheduleRetry();
                        } else {
                            synchronized (UserService.this) {
                                running = false;
                            }
                        }
                    }
                });
                // The targets of these soft references could in principle already be cleared, so
                // both are checked before the task is scheduled.
                if (timerRef != null && timerRef.get() != null && taskRef != null && taskRef.get() != null) {
                    // The delay is in seconds and Timer.schedule takes milliseconds. For example,
                    // a count of 2 gives 3 × 1000 = 3000 ms.
                    timerRef.get().schedule(taskRef.get(), time * 1000);
                }
            }
        } else {
            //重试失败，待启动程序重启
            running = false;
        }
    }

    /**
     * 停止timer
     */
    public void cancelTimer() {
        // cancel() stops the timer thread after any running task, and purge() drops cancelled
        // tasks from its queue. Both fields are then nulled, so a repeated call does nothing. The
        // running and retryCount fields are left as they are.
        if (timerRef != null && timerRef.get() != null) {
            timerRef.get().cancel();
            timerRef.get().purge();
            timerRef = null;
            Logger.error("Timer stop");
        }
        if (taskRef != null && taskRef.get() != null) {
            taskRef.get().cancel();
            taskRef = null;
            Logger.error("TimerTask stop");
        }
    }

    /**
     * 获取下一次心跳重试时间
     */
    private int nextRetryDelay() {
        // Any count outside the three cases keeps the default of 0, which scheduleRetry() reads as
        // "schedule nothing".
        int delay = 0;
        switch (retryCount) {
            case 3:
                delay = 1;
                break;
            case 2:
                delay = 3;
                break;
            case 1:
                delay = 5;
                break;
        }
        return delay;
    }

    /**
     * 通知后台上线
     */
    public void connectOnline() {
        // The same connectSwitch request is used to go online or offline. The data value 1 here
        // marks online, and disconnectOnline() sends -1.
        UIConnectSwitchRequest request = new UIConnectSwitchRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(1);
        getServant().connectSwitch(request)
                .compose(ComposeSchedulers.<CommonResponse>composeSchedulers())
                .subscribe(new ErrorHandlingObserver<CommonResponse>() {
                    // Result 0 from the server counts as success. Either way the outcome is only
                    // logged and nothing is returned to the caller.
                    @Override
                    public void onNext(@NonNull CommonResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(@NonNull CommonResponse response) {
                        if (response.getResult() == 0) {
                            Logger.error("connectOnline success");
                        } else {
                            //failed
                            Logger.error("connectOnline failed:" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and then the cause and
                        // full exception are logged.
                        super.onError(e);
                        Logger.error("connectOnline failed:" + e.getCause());
                        Logger.logException(e);
                    }

                });
    }

    /**
     * 通知后台下线
     */
    public void disconnectOnline() {
        // Mirrors connectOnline() but sends -1 in data. It does not touch the heartbeat timer or
        // the running flag.
        UIConnectSwitchRequest request = new UIConnectSwitchRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(-1);
        getServant().connectSwitch(request)
                .compose(ComposeSchedulers.<CommonResponse>composeSchedulers())
                .subscribe(new ErrorHandlingObserver<CommonResponse>() {
                    @Override
                    public void onNext(@NonNull CommonResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(@NonNull CommonResponse response) {
                        if (response.getResult() == 0) {
                            Logger.error("connectOffline success");
                        } else {
                            //failed
                            Logger.error("connectOffline failed:" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.error("connectOffline failed:" + e.getCause());
                        Logger.logException(e);
                    }
                });

    }

    /**
     * Takes the id from UserManager, while getBaseUserInfo() reads it from RequestFactory.
     */
    public Observable<Response<UserProfile>> getMyProfile() {
        long userID = UserManager.getUserId();
        return requestMyProfile(userID);
    }

    public Observable<Response<UserProfile>> requestMyProfile(long userID) {
        UIGetMyProfileRequest request = new UIGetMyProfileRequest();
        request.setData(userID);
        request.setUserId(RequestFactory.getUserId());

        // The response is cached in doOnNext before map wraps it in a Response, so the cache is
        // written before subscribers see the result.
        return getServant().getMyProfile(request)
                .doOnNext(response -> cacheMyProfile(userID, response))
                .map(Response::new)
                .compose(ComposeSchedulers.composeSchedulers());
    }

    private static void cacheMyProfile(long userID, UIGetMyProfileResponse response) throws Exception {
        // Caches under "user_profile" only on result 0 and only while the requested id is still
        // the logged-in user. A reply for another user, or one arriving after the account changed,
        // is passed on but not stored.
        if (response.getResult() == 0 && userID == UserManager.getUserId()) {
            //result of no error
            PaperStore.getInstance().put("user_profile", response.getData());
        }
    }

    /**
     * An empty or null nickname or avatar is left unset in the request, while sex is always sent.
     * updateCachedUserInfo() applies the same rule to the local copy.
     */
    public Observable<Response<Void>> updateProfile(final String nickName, final String avatar, final int sex) {
        UIUpdateProfileRequest request = new UIUpdateProfileRequest();
        request.setUserId(RequestFactory.getUserId());

        UserProfile profile = new UserProfile();
        BaseUserInfo info = new BaseUserInfo();
        if (!TextUtils.isEmpty(nickName)) {
            info.setNickName(nickName);
        }
        if (!TextUtils.isEmpty(avatar)) {
            info.setAvatar(avatar);
        }
        info.setSex(sex);

        profile.setUserInfo(info);
        request.setData(profile);

        return getServant().updateProfile(request)
                .map(response -> onProfileUpdated(nickName, avatar, sex, response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * The local copy changes only on result 0. The server response is wrapped either way, so
     * subscribers can still see a failure code.
     */
    private Response onProfileUpdated(String nickName, String avatar, int sex, CommonResponse response) throws Exception {
        if (response.getResult() == 0) {
            updateCachedUserInfo(nickName, avatar, sex);
        }
        return new Response(response);
    }

    /**
     * If UserManager holds no user info there is nothing to update, and the method saves nothing.
     */
    private void updateCachedUserInfo(String nickName, String avatar, int sex) {
        BaseUserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(nickName)) {
                userInfo.setNickName(nickName);
            }
            if (!TextUtils.isEmpty(avatar)) {
                userInfo.setAvatar(avatar);
            }
            userInfo.setSex(sex);

            UserManager.saveUserInfo(userInfo);
        }
    }

    /**
     * Uses the uid from RequestFactory's user id as the id to look up.
     */
    public Observable<Response<BaseUserInfo>> getBaseUserInfo() {
        long userId = RequestFactory.getUserId().getUid();
        return requestBaseUserInfo(userId);
    }

    public Observable<Response<BaseUserInfo>> requestBaseUserInfo(long userId) {
        UIGetBaseUserInfoRequest request = new UIGetBaseUserInfoRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(userId);

        return getServant().getBaseUserInfo(request)
                .doOnNext(response -> cacheBaseUserInfo(userId, response))
                .map(Response::new)
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Saves the data as the current user's info only on result 0 for the logged-in id. A
     * successful reply for another id is neither stored nor logged.
     */
    private static void cacheBaseUserInfo(long udbId, UIGetBaseUserInfoResponse response) throws Exception {
        if (response.getResult() == 0 && udbId == UserManager.getUserId()) {
            //result of no error

            UserManager.saveUserInfo(response.getData());
            Logger.debug("UserInfoX 获取 成功");
        } else if (response.getResult() != 0) {
            Logger.warn("UserInfoX 获取 失败:" + response.getMsg());
        }
    }

    public Observable<CoinBalancesResponse> getCoinBalances() {
        UICoinBalancesRequest request = new UICoinBalancesRequest();
        request.setUserId(RequestFactory.getUserId());
        // The account to query is the requester's own uid.
        request.setData(RequestFactory.getUserId().getUid());

        return getServant().coinBalances(request)//查询账户余额
                .doOnNext(response -> applyCoinBalances(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Each list entry is matched on its account type: "wolfc" goes to diamonds, "wolfg" to gold
     * and "wolfs" to silver. Other types are skipped. An entry with a null type throws inside
     * doOnNext, which RxJava turns into onError.
     */
    private static void applyCoinBalances(CoinBalancesResponse response) throws Exception {
        if (response.getResult() == 0) {
            //result of no error
            if (ListUtils.isNotEmpty(response.getBalanceList())) {
                for (CoinBalance balance : response.getBalanceList()) {
                    if (balance.getAccountType().equals("wolfc")) {
                        //钻石
                        UserManager.setDiamond(balance.getUseableBalance());
                    }
                    if (balance.getAccountType().equals("wolfg")) {
                        //金币
                        UserManager.setGoldCoin(balance.getUseableBalance());
                    }
                    if (balance.getAccountType().equals("wolfs")) {
                        //银币
                        UserManager.setSilverCoin(balance.getUseableBalance());
                    }
                }
            }
        }
    }

    public Observable<CoinBalanceResponse> getCoinBalance(long uid) {
        // A non-positive uid makes no network call. The caller gets a synthetic response with
        // result -1 instead, so one result check covers both paths.
        if (uid > 0) {
            UICoinBalanceRequest request = new UICoinBalanceRequest();
            request.setUserId(RequestFactory.getUserId());
            request.setData(uid);

            return getServant().coinBalance(request)
                    .map(response -> cacheCoinBalance(response))
                    .compose(ComposeSchedulers.composeSchedulers());
        } else {
            return Observable.<CoinBalanceResponse>create(emitter -> emitFailedBalance(emitter))
                    .compose(ComposeSchedulers.composeSchedulers());
        }
    }

    private static CoinBalanceResponse cacheCoinBalance(CoinBalanceResponse response) throws Exception {
        // Only result 0 with a non-null balance updates the stored diamond count. Every other
        // reply is logged and passed through unchanged.
        if (response.getResult() == 0 && response.getUseableBalance() != null) {
            UserManager.setDiamond(response.getUseableBalance());
            Logger.debug("获取用户Coin:" + response.getUseableBalance());
        } else {
            Logger.debug("获取用户Coin失败:" + response.getMsg());
        }
        return response;
    }

    private static void emitFailedBalance(ObservableEmitter<CoinBalanceResponse> balanceResponseEmitter) throws Exception {
        // Holds only a result of -1, with no message or balance, and is emitted once before
        // completion.
        CoinBalanceResponse fakeResponse = new CoinBalanceResponse();
        fakeResponse.setResult(-1);
        balanceResponseEmitter.onNext(fakeResponse);
        balanceResponseEmitter.onComplete();
    }

    public Observable<UIGetNewGiftPackResponse> getNewGiftPack() {
        CommonRequest request = new CommonRequest();
        request.setUserId(RequestFactory.getUserId());

        return getServant().getNewGiftPack(request)
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Sends the highest known message ids from JsBridge, keyed by an integer, as the data. If
     * there are none, the data is left unset.
     */
    public Observable<UIGetUnreadMsgCountResponse> getUnreadMsgCount() {
        UIGetUnreadMsgCountRequest request = new UIGetUnreadMsgCountRequest();
        request.setUserId(RequestFactory.getUserId());
        Map<Integer, Long> maxIds = JsBridge.getMaxIds();
        if (null != maxIds) {
            request.setData(maxIds);
        }

        return getServant().getUnreadMsgCount(request)
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * posId is passed as the paging position, and each call asks for at most 10 entries.
     */
    public Observable<RelationPageResponse> getRelationPage(long posId) {
        RelationPageRequest request = new RelationPageRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setUdbId(RequestFactory.getUserId().getUid());
        request.setPosId(posId);
        Page page = new Page();
        page.setPageSize(10);//(每次请求条数)
        request.setPage(page);

        return getServant().getRelationList(request)
                .map(response -> passRelationPage(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }


    public Observable<List<BaseUserInfo>> getFriendMessages() {
        // A user id of 0 or less counts as logged out. That path makes no request and emits one
        // empty list, so subscribers never get null.
        if (UserManager.getUserId() > 0) {
            //已登录状态继续
            CommonRequest request = new CommonRequest();
            request.setUserId(RequestFactory.getUserId());

            return getServant().getAddFriendMsg(request)//查询好友请求(未处理好友请求列表)
                    .map(response -> extractFriendList(response))
                    .compose(ComposeSchedulers.composeSchedulers());
        } else {
            return Observable.<List<BaseUserInfo>>create(emitter -> emitEmptyList(emitter))
                    .compose(ComposeSchedulers.composeSchedulers());
        }
    }

    /**
     * Returns the server's own list on result 0 with non-empty data. Otherwise it returns a new
     * empty list.
     */
    private static List<BaseUserInfo> extractFriendList(UIGetAddFriendMsgResponse response) throws Exception {
        List<BaseUserInfo> finalData = new ArrayList<>();
        if (response.getResult() == 0 && ListUtils.isNotEmpty(response.getData())) {
            //result of no error
            finalData = response.getData();
        }
        return finalData;
    }

    private static void emitEmptyList(ObservableEmitter<List<BaseUserInfo>> emitter) throws Exception {
        emitter.onNext(new ArrayList<>());
        emitter.onComplete();
    }
    /**
     * udbId is the other user sent as data. The server response is handed on unchanged, and the
     * result code is left to the caller.
     */
    public Observable<CommonResponse> addRelation(long udbId) {
        UIAddRelationRequest request = new UIAddRelationRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(udbId);

        return getServant().addRelation(request)
                .map(response -> passAddRelation(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * The data is the user whose request is accepted. The response passes through unchanged.
     */
    public Observable<CommonResponse> agreeRelation(long udbId) {
        UIAgreeRelationRequest request = new UIAgreeRelationRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(udbId);

        return getServant().agreeRelation(request)//同意好友请求
                .map(response -> passAgreeRelation(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * The data is the user whose request is declined. The response passes through unchanged.
     */
    public Observable<CommonResponse> refuseRelation(long udbId) {
        UIRefusedRelationRequest request = new UIRefusedRelationRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(udbId);

        return getServant().refusedRelation(request)//拒绝好友请求
                .map(response -> passRefuseRelation(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * The data is the user being removed. The response passes through unchanged.
     */
    public Observable<CommonResponse> deleteRelation(long udbId) {
        UIDelRelationRequest request = new UIDelRelationRequest();
        request.setUserId(RequestFactory.getUserId());
        request.setData(udbId);

        return getServant().delRelation(request)//删除好友(或取消关注)
                .map(response -> passDeleteRelation(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * page becomes the current page number, and each request asks for up to 20 results.
     */
    public Observable<List<BaseUserInfo>> searchUser(String text, int page) {
        UISearchUserRequest request = new UISearchUserRequest();
        request.setUserId(RequestFactory.getUserId());
        Page page1 = new Page();
        page1.setCurPage(page);
        page1.setPageSize(20);//每页20条记录
        request.setPage(page1);
        SearchUserParam p = new SearchUserParam();
        p.setSearchText(text);
        request.setData(p);

        return getServant().searchUser(request)
                .map(response -> extractSearchResults(response))
                .compose(ComposeSchedulers.composeSchedulers());
    }

    /**
     * Copies the results into a new list. A null response, a non-zero result or null data all give
     * an empty list, never null.
     */
    private static List<BaseUserInfo> extractSearchResults(UISearchUserResponse response) throws Exception {
        List<BaseUserInfo> users = new ArrayList<>();
        if (response != null && response.getResult() == 0 && response.getData() != null) {
            //result of no error
            users.addAll(response.getData());
        }
        return users;
    }

    //region response pass directly
    private static CommonResponse passDeleteRelation(CommonResponse response) throws Exception {
        // Identity mappings for the relation calls: the server response reaches subscribers as
        // received.
        return response;
    }

    private static RelationPageResponse passRelationPage(RelationPageResponse response) throws Exception {
        return response;
    }

    private static CommonResponse passRefuseRelation(CommonResponse response) throws Exception {
        return response;
    }

    private static CommonResponse passAgreeRelation(CommonResponse response) throws Exception {
        return response;
    }

    private static CommonResponse passAddRelation(CommonResponse response) throws Exception {
        return response;
    }
    //endregion
}
