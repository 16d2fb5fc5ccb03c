/*
 * Wraps the game server calls: reading the user's game info, switching ready status, sending game
 * actions and fetching board config. fetchCurrentUserGameInfo chains two requests: first the
 * current room from RoomService, then the game info for that room's number. A successful game-info
 * result is stored in GameManager as a side effect. switchReadyStatus reads the room id from
 * GameManager, so that id must be set beforehand.
 */
package com.dallevex.wolf.api;

import com.dallevex.wolf.login.RequestFactory;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.data.model.wolf.SwitchUserReadyStatusParam;
import com.dallevex.wolf.data.model.wolf.UIGameActionRequest;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetBoardConfigByIdResponse;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdRequest;
import com.dallevex.wolf.data.model.wolf.UIGetUserGameInfoByRoomIdResponse;
import com.dallevex.wolf.data.model.wolf.UISwitchUserReadyStatusRequest;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.data.scheduler.ComposeSchedulers;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class GameRepository extends ServiceBase {

    public static GameRepository getInstance() {
        return GameHolder.instance;
    }

    private GameRepository() {
    }

    public Observable<Response<UserGameInfo>> fetchCurrentUserGameInfo() {
        // flatMap turns the room reply into a second request, so subscribers get one game-info
        // Response either way.
        return RoomService.getInstance().getCurrentRoom().flatMap((Function<Response, ObservableSource<Response<UserGameInfo>>>) response -> {
            RoomInfo roomInfo = (RoomInfo) response.getData();
            // Game info is fetched only for a successful reply whose room number is above 0; a
            // room number of 0, for instance, takes the failure path.
            if (response.isSuccess() && roomInfo != null && roomInfo.getRoomNo() > 0) {
                return fetchUserGameInfoByRoomId(roomInfo.getRoomNo());
            }
            // The room reply's message is carried into the failed game-info Response.
            return failedResponse(response);
        });
    }

    public Observable<Response<UserGameInfo>> fetchUserGameInfoByRoomId(long roomId) {
        Logger.e("set user game info self help 4");
        UIGetUserGameInfoByRoomIdRequest params = new UIGetUserGameInfoByRoomIdRequest();
        params.setUserId(RequestFactory.getUserId());
        params.setData(roomId);
        return getServant().getUserGameInfoByRoomId(params)
                .map((Function<UIGetUserGameInfoByRoomIdResponse, Response<UserGameInfo>>) response -> {
                    // GameManager is updated only on a zero result. The Response is built for
                    // every result so callers can check success themselves.
                    if (response.getResult() == 0) {
                        UserGameInfo userGameInfo = response.getData();
                        GameManager.getInstance().updateUserGameInfo(userGameInfo);
                    }
                    return new Response<>(response);
                })
                .compose(ComposeSchedulers.<Response<UserGameInfo>>composeSchedulers());
    }

    private Observable<Response<UserGameInfo>> failedResponse(final Response<RoomInfo> response) {
        // Emits one unsuccessful Response and completes without a network call, giving the caller
        // the same shape as a real reply.
        return Observable.<Response<UserGameInfo>>create(emitter -> {
            emitter.onNext(new Response(false, response.getMessage()));
            emitter.onComplete();
        }).compose(ComposeSchedulers.<Response<UserGameInfo>>composeSchedulers());
    }

    public Observable<Response<RoomInfo>> switchReadyStatus(boolean ready) {
        UISwitchUserReadyStatusRequest request = new UISwitchUserReadyStatusRequest();
        request.setUserId(RequestFactory.getUserId());
        SwitchUserReadyStatusParam statusParam = new SwitchUserReadyStatusParam();
        statusParam.setRoomId(GameManager.getInstance().getRoomId());
        // The status goes out as an int: true becomes 1, false becomes 0.
        statusParam.setReadyStatus(ready ? 1 : 0);
        request.setData(statusParam);
        return getServant().switchUserReadyStatus(request)
                .map(Response<RoomInfo>::new)
                .compose(ComposeSchedulers.<Response<RoomInfo>>composeSchedulers());
    }

    public Observable<UIGameActionResponse> sendGameAction(GameAction gameAction) {
        // Request construction is left to RequestFactory instead of being assembled here.
        UIGameActionRequest request = RequestFactory.buildGameActionRequest(gameAction);
        return getServant().gameAction(request).compose(ComposeSchedulers.<UIGameActionResponse>composeSchedulers());
    }

    public Observable<UIGetBoardConfigByIdResponse> fetchBoardConfig(long roomId) {
        UIGetBoardConfigByIdRequest request = RequestFactory.buildBoardConfigRequest(roomId);
        return getServant().getBoardConfigById(request).compose(ComposeSchedulers.<UIGetBoardConfigByIdResponse>composeSchedulers());
    }

    /**
     * The instance is created when getInstance first runs, and class initialization makes that
     * happen once across threads.
     */
    private static class GameHolder {
        private static final GameRepository instance = new GameRepository();
    }
}
