/*
 * Schedules a fallback action for the end of the current step's countdown. After the phase's
 * computed duration, plus the speaker's extra time, it sends an end-speech or a timeout action
 * built from the snapshot given to startTimer. startTimer replaces any pending timer, and
 * stopTimer cancels it. The task runs on the java.util.Timer background thread.
 */
package com.dallevex.wolf.game.notice;

import com.dallevex.wolf.api.GameRepository;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.GameAction;
import com.dallevex.wolf.data.model.wolf.UIGameActionResponse;
import com.dallevex.wolf.data.model.wolf.UserGameInfo;
import com.dallevex.wolf.game.GameManager;
import com.dallevex.wolf.log.Logger;

import java.util.Timer;
import java.util.TimerTask;

public class SelfHelpTimer {

    private UserGameInfo gameInfo;
    private Timer timer;
    private TimerTask timerTask;

    public  void startTimer(UserGameInfo userGameInfo) {
        Logger.e("Send self help timer will begin");
        if (userGameInfo == null) {
            Logger.e("Send self help timer return, UserGameInfo is null");
            return;
        }
        gameInfo = userGameInfo;
        // The previous timer is cancelled before a new one is created, so each instance has at
        // most one pending task.
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Logger.e("Send self help timer task fired!!!!!!!");
                sendSelfHelpAction();
            }
        };
        int phase = userGameInfo.getCurrentPhase();
        int round = userGameInfo.getRound();
        int duration = GameManager.getInstance().computeDuration(phase, round);

        // Extra time is added only when GameInfoSyncer holds both a speaker and talk info. For
        // example, a duration of 60 with extraTime 30 fires after 90 seconds.
        if (GameInfoSyncer.getInstance().getCurTalkingGamePlayer() != null && GameInfoSyncer.getInstance().getCurTalkInfo() != null) {
            duration += GameInfoSyncer.getInstance().getCurTalkInfo().getExtraTime();
        }

        // Duration is in seconds and schedule takes milliseconds, hence the factor of 1000.
        timer.schedule(timerTask, duration * 1000);
        Logger.e("Send self help timer begin, delaySecond:" + duration);
    }


    public void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            Logger.e("Stop self help timer");
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    private void sendSelfHelpAction() {
        // Cancels the timer from inside its own task, which Timer allows, so the timer thread ends
        // after this run.
        stopTimer();
        GameAction action;
        // A positive speaker seat sends END_SPEECH for that seat; otherwise COUNTDOWN_END is sent
        // with the skill user's seat, and a seat of 0 or below gives empty data.
        if (gameInfo.getCurTalkingPlayer() > 0) {
            action = GameActionBuilder.createEndTalkAction(gameInfo.getCurTalkingPlayer());
        } else {
            action = GameActionBuilder.createTimeoutAction(gameInfo.getCurSkillUsingPlayer());
        }
        if (action != null) {
            Logger.e("Send self help gameAction:" + action.toString());
            GameRepository.getInstance().sendGameAction(action)
                    .subscribe(new ErrorHandlingObserver<UIGameActionResponse>() {
                        @Override
                        public void handleResult(UIGameActionResponse response) {
                        }
                    });
        }
    }

}
