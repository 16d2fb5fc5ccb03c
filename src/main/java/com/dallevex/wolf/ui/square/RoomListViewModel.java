/*
 * Fetches one page of hall rooms from RoomService for a cursor, status and filter map. The outcome
 * is published through two lazily created LiveData: the room list on success and the throwable on
 * failure. RoomListFragment observes both to fill its list or reset its loading state.
 */
package com.dallevex.wolf.ui.square;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.HallRoomInfo;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomListViewModel extends BaseViewModel {
    private MutableLiveData<List<HallRoomInfo>> roomsLiveData;
    private MutableLiveData<Throwable> errorLiveData;

    public void loadRooms(long lastRoomId, int status, Map<Long, List<Long>> boardMap) {
        RoomService.getInstance().getHallRooms(lastRoomId, status, boardMap).subscribe(new ErrorHandlingObserver<Response<ArrayList<HallRoomInfo>>>() {
            @Override
            public void onNext(Response<ArrayList<HallRoomInfo>> response) {
                // The response data is published without checking any status code, so whatever
                // list the response carries, including an empty one, reaches the fragment's
                // applyRoomList.
                getRooms().setValue(response.getData());
                Logger.d(response.toString());
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer handles the error first. The throwable is then published so
                // the view can stop refreshing and show the message.
                super.onError(throwable);
                Logger.d("onError:" + throwable);
                getError().setValue(throwable);
            }
        });
    }

    public MutableLiveData<List<HallRoomInfo>> getRooms() {
        if (roomsLiveData == null) {
            roomsLiveData = new MutableLiveData<>();
        }
        return roomsLiveData;
    }

    public MutableLiveData<Throwable> getError() {
        if (errorLiveData == null) {
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }
}
