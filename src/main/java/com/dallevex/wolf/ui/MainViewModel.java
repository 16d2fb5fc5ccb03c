/*
 * Backs MainActivity with server calls: checkCredLogin runs credential login and publishes its
 * outcome to loginCheckResult, which the activity observes, and loadUserInfo fetches base user
 * info and broadcasts a sticky RefreshEvent on code 0. submitRequest hands the profile update call
 * to callers, and getLoadingState lazily creates a flag that starts false.
 */
package com.dallevex.wolf.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.api.LoginManager;
import com.dallevex.wolf.api.UserService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.entity.LoginCheckResult;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.event.RefreshEvent;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.GameUtils;

import io.reactivex.Observable;

public class MainViewModel extends BaseViewModel {

    public MutableLiveData<Response<LoginCheckResult>> loginCheckResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> loadingState;

    /**
     * Both paths write loginCheckResult with setValue, which LiveData requires on the main thread.
     * onError replaces the failure with a code -1 response carrying the network-unavailable
     * string, so the observer gets a value to toast either way.
     */
    public void checkCredLogin() {
        Logger.e("credLogin/start");
        LoginManager.getInstance().loginWithCredential().subscribe(new ErrorHandlingObserver<Response<LoginCheckResult>>() {
            @Override
            public void onNext(@NonNull Response<LoginCheckResult> values) {
                handleResponse(values);
            }

            public void handleResponse(@NonNull Response<LoginCheckResult> value) {
                Logger.d("credLogin() success");
                loginCheckResult.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Response<LoginCheckResult> response = new Response<>(-1);
                response.setMessage(GameUtils.getFormattedString(R.string.tips_net_not_available));
                loginCheckResult.setValue(response);
            }
        });
    }

    /**
     * Returns the observable without subscribing; handling the result is left to the caller.
     */
    public Observable<Response<Void>> submitRequest(String nickname, String portrait, int sex) {
        return UserService.getInstance().updateProfile(nickname, portrait, sex);
    }

    /**
     * The fetched info is not stored here; on code 0 only a sticky RefreshEvent is posted, which
     * subscribers registering later still receive.
     */
    public void loadUserInfo() {
        UserService.getInstance().getBaseUserInfo().subscribe(new ErrorHandlingObserver<Response<BaseUserInfo>>() {
            @Override
            public void onNext(@NonNull Response<BaseUserInfo> values) {
                handleResponse(values);
            }

            public void handleResponse(@NonNull Response<BaseUserInfo> value) {
                if (value.getCode() == 0) {
                    EventBusManager.postSticky(new RefreshEvent());
                }
            }
        });
    }

    /**
     * Created on the first call with false; reading the public field before that gives null.
     */
    public MutableLiveData<Boolean> getLoadingState() {
        if (loadingState == null) {
            loadingState = new MutableLiveData<>(false);
        }
        return loadingState;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
