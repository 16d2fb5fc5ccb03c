/*
 * Base for the room screen tests: it starts one game server per test class, points the SDK at it,
 * and logs in as ME to create and enter rooms. Tests drive game phases with push, which sends a
 * phase over the room's game group and waits until the app's message LiveData changes. After
 * enter, helpers find views through data binding, with seats split over two RecyclerView columns
 * of six. push, tapSeat and idle step the main looper themselves, so tests call them between
 * actions.
 */
package com.dallevex.wolf.ui.room;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.Wait;
import com.dallevex.wolf.data.model.wolf.CreateRoomParam;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.Push;
import com.dallevex.wolf.data.model.wolf.RoomInfo;
import com.dallevex.wolf.databinding.ActivityRoomBinding;
import com.dallevex.wolf.databinding.ItemRoomSeatBinding;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.longlink.GameMessageHandler;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.utils.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import gameserver.GameServer;

@RunWith(RobolectricTestRunner.class)
/**
 * The room screen as a player reaches it: logged in, entering a room that was created at the
 * server stand-in through the app's own navigation, with game phases pushed from the stand-in.
 */
public abstract class RoomScreen {
    /**
     * User id the app logs in as; tests pass it to enter as the host when ME must own the room.
     */
    protected static final long ME = 7;
    /**
     * Static so subclasses' class setup can seed it before any test; it lives for the whole test
     * class, so rooms, packs and settings carry over between that class's tests.
     */
    protected static GameServer server;
    protected RoomInfo room;
    protected RoomActivity activity;
    protected ActivityController<RoomActivity> screen;
    /**
     * Source of push timestamps: each push takes the next value, 1, 2, 3, counted per test
     * instance.
     */
    private long time;

    @BeforeClass
    public static void startServer() throws Exception {
        // pointSdkAtThis is chained so the app's requests go to this server.
        server = GameServer.start().pointSdkAtThis();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Logs in as ME, lets the app enter a room that the given host created at the stand-in (the
     * other players seated before ME), and
     * opens the room screen the app asks for.
     */
    protected void enter(long host, long... players) throws Exception {
        UserManager.setUserId(ME);
        UserManager.saveUserId();
        // The host takes the first seat and the listed players follow in argument order, so after
        // enter(8) ME sits on seat 2.
        server.state.user(host).nickName = "host";
        room = server.state.createRoom(host, new CreateRoomParam());
        for (long player : players) {
            server.state.seat(room, player);
        }
        // The app's own navigation builds the intent; Wait.nextActivity supplies it so the screen
        // starts with the extras the app chose.
        Navigator.enterRoom(room.id);
        screen = Robolectric.buildActivity(RoomActivity.class, Wait.nextActivity()).setup();
        activity = screen.get();
        // Joining the game group is what marks the room as loaded far enough for pushes to arrive.
        Wait.until(() -> server.hasGroup("wolf:game_" + room.id));
        idle();
    }

    protected ActivityRoomBinding binding() {
        // The activity's layout is the first child of the content frame, and its binding is read
        // from there.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    protected ItemRoomSeatBinding seat(int seatNo) {
        // Seats count from 1; seat 8 is in the second column at position (8 - 1) % 6 = 1. The
        // holder must already be laid out, or getting its itemView fails on null.
        return DataBindingUtil.getBinding(column(seatNo).findViewHolderForAdapterPosition((seatNo - 1) % 6).itemView);
    }

    protected RecyclerView column(int seatNo) {
        // Seats 1 to 6 are in the first RecyclerView found under the seats layout, seats 7 to 12
        // in the second.
        return views(binding().roomSeatsLayout, RecyclerView.class).get(seatNo <= 6 ? 0 : 1);
    }

    protected void tapSeat(int seatNo) throws InterruptedException {
        // Idling before the tap lets pending layout create the holder; idling after lets the
        // dialog or popup the click opens show.
        idle();
        column(seatNo).findViewHolderForAdapterPosition((seatNo - 1) % 6).itemView.performClick();
        idle();
    }

    /**
     * Taps the seat in the skill popup showing (once it takes taps) and confirms the choice.
     */
    protected PopupWindow chooseSeat(int seatNo) throws InterruptedException {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // 400 ms of real time lets the popup start taking taps before the seat is tapped.
        Thread.sleep(400);
        tapSeat(seatNo);
        popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        idle();
        return popup;
    }

    /**
     * The data of the skills the app has sent so far (game actions of code USE_SKILL).
     */
    protected static List<String> skillsSent() {
        List<String> skills = new ArrayList<>();
        for (GameAction action : server.state.gameActions) {
            // Other codes, such as START_GAME or EXTEND_SPEECH, are left out.
            if (action.code == GameStage.USE_SKILL.getCode()) {
                skills.add(action.data);
            }
        }
        return skills;
    }

    protected void push(int uri, int phase, int round, String data) throws Exception {
        Push push = new Push();
        push.timestamp = ++time;
        // roomId gets the room number, while the group name below uses the room id.
        push.roomId = room.roomNo;
        push.gameId = 1;
        push.currentPhase = phase;
        push.round = round;
        push.time = 30;
        push.data = data;
        // The current message is kept so the wait ends once the LiveData holds a different object,
        // compared by reference, which marks this push as handled.
        GameMessage before = GameMessageHandler.getInstance().getMessageLive().getValue();
        server.push("wolf:game_" + room.id, uri, push);
        Wait.until(() -> GameMessageHandler.getInstance().getMessageLive().getValue() != before);
        idle();
    }

    protected static void idle() throws InterruptedException {
        // Runs main-looper tasks due within 100 ms, then sleeps 20 ms of real time so other
        // threads can post their results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }

    protected static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> views = new ArrayList<>();
        // Depth-first, parent before children, so get(0) is the first match in layout order; the
        // view passed in counts if it matches.
        if (type.isInstance(view)) {
            views.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return views;
    }

    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Only shown, non-empty TextViews count, so hidden or cleared lines never satisfy a
        // contains check.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
