/*
 * Issues room and board requests through RoomService and posts each outcome to its own LiveData
 * for the screen to observe. Each call subscribes an ErrorHandlingObserver whose onNext casts the
 * untyped value to the expected Response type. Only the board-config call splits success from
 * failure, routing the data or the server message to separate streams. The other calls forward the
 * whole Response, whatever its code.
 */
package com.dallevex.wolf.ui.room.board;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ScreenUtils;

import java.util.List;

public class BoardListViewModel extends BaseViewModel {

    /**
     * These LiveData fields are created lazily by their getters. Callers should go through the
     * getters rather than the fields, which may still be null.
     */
    private MutableLiveData<Response<RoomInfo>> leaveLiveData;
    private MutableLiveData<Response<RoomInfo>> detailLiveData;
    private MutableLiveData<String> errorLiveData;
    private MutableLiveData<Response<RoomInfo>> joinLiveData;
    /**
     * Set once, at construction, to the status-bar height.
     */
    public ObservableField<Integer> screenHeight = new ObservableField<>();

    public BoardListViewModel() {
        screenHeight.set(ScreenUtils.getStatusBarHeight());
    }

    /**
     * Unlike the other streams, this one is created eagerly.
     */
    private final MutableLiveData<List<ShowBoardConfig>> boardConfigLiveData = new MutableLiveData<>();

    /**
     * On success the config list goes to boardConfigLiveData. Otherwise the server message goes to
     * errorLiveData.
     */
    public void loadBoardConfigs(long groupId, int gameId) {
        RoomService.getInstance()
                .getBoardConfigsByGroupId(groupId, gameId)
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked, so a payload of another type would fail later,
                        // when the data is read rather than here.
                        handleResponse((Response<List<ShowBoardConfig>>) o);
                    }

                    public void handleResponse(Response<List<ShowBoardConfig>> response) {
                        // A code of 0 is treated as success, and any other code as an error.
                        if (response.getCode() == 0) {
                            // setValue must run on the main thread, so the observable is expected
                            // to deliver onNext there.
                            getBoardConfigLiveData().setValue(response.getData());
                        } else {
                            getErrorLiveData().setValue(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Despite the name, this calls RoomService.createRoom with the room and config ids. It posts
     * the full response, including failure codes, to joinLiveData.
     */
    public void joinRoom(long roomId,long configId) {
        RoomService.getInstance().createRoom(roomId,configId)
                .subscribe(new ErrorHandlingObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<RoomInfo>) o);
                    }

                    public void handleResponse(Response<RoomInfo> response) {
                        getJoinLiveData().setValue(response);
                    }
                });
    }

    /**
     * Calls requestQuickMatchRoomGlobal with false and posts the response to detailLiveData.
     */
    public void loadRoomDetail(long roomId) {
        RoomService.getInstance().requestQuickMatchRoomGlobal(roomId, false)
                .subscribe(new ErrorHandlingObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<RoomInfo>) o);
                    }

                    public void handleResponse(Response<RoomInfo> response) {
                        getDetailLiveData().setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then the throwable is also logged. Only
                        // this call adds logging on error.
                        super.onError(e);
                        Logger.logError(e);
                    }
                });
    }


    /**
     * Calls quickMatchRoom with the room and board ids and posts the response to leaveLiveData.
     */
    public void leaveRoom(long roomId,long boardId) {
        RoomService.getInstance().quickMatchRoom(roomId, boardId)
                .subscribe(new ErrorHandlingObserver() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((Response<RoomInfo>) o);
                    }

                    public void handleResponse(Response<RoomInfo> response) {
                        getLeaveLiveData().setValue(response);
                    }
                });
    }

    public MutableLiveData<Response<RoomInfo>> getLeaveLiveData() {
        if (leaveLiveData == null) {
            leaveLiveData = new MutableLiveData();
        }
        return leaveLiveData;
    }

    public MutableLiveData<Response<RoomInfo>> getDetailLiveData() {
        if (detailLiveData == null) {
            detailLiveData = new MutableLiveData();
        }
        return detailLiveData;
    }

    public MutableLiveData<Response<RoomInfo>> getJoinLiveData() {
        if (joinLiveData == null) {
            joinLiveData = new MutableLiveData();
        }
        return joinLiveData;
    }

    public MutableLiveData<List<ShowBoardConfig>> getBoardConfigLiveData() {
        return boardConfigLiveData;
    }

    public MutableLiveData<String> getErrorLiveData() {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }

}
