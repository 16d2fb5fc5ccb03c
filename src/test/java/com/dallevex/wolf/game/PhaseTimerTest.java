/*
 * Checks that the phase countdown sends COUNTDOWN_END only when its time is used up. The
 * computation scheduler is replaced by a test clock that only moves when the test advances it. The
 * clock stops one second short to check that nothing is sent and the bottom bar reads 1s. It then
 * steps the last second and expects the end action for phase 200.
 */
package com.dallevex.wolf.game;

import static org.junit.Assert.assertEquals;

import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.Wait;
import com.dallevex.wolf.databinding.ViewRoomBottomBinding;
import com.dallevex.wolf.game.camp.GameStage;
import com.dallevex.wolf.ui.room.RoomScreen;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class PhaseTimerTest extends RoomScreen {
    @Test
    public void phaseCountdownEndIsSentWhenItsTimeRunsOut() throws Exception {
        enter(8);
        TestScheduler clock = new TestScheduler();
        // The clock is set before the role message is pushed, so the countdown that starts with
        // that message runs on it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        push(1020, 200, 1, "{\"roleId\":100}");

        // getDuration() minus 1 stops one second before the end, so nothing may be sent yet.
        clock.advanceTimeBy(GameManager.getInstance().getDuration() - 1, TimeUnit.SECONDS);
        idle();
        assertEquals(0, server.state.gameActions.size());
        ViewRoomBottomBinding bottom = DataBindingUtil.getBinding(binding().roomBottomView.getChildAt(0));
        assertEquals("身份分配 1s", bottom.secondTextView.getText().toString());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Wait.until(() -> !server.state.gameActions.isEmpty());

        assertEquals(GameStage.COUNTDOWN_END.getCode(), server.state.gameActions.get(0).code);
        // The action carries phase 200, the phase passed with the role message.
        assertEquals(200, server.state.gameActions.get(0).phase);
    }
}
