/*
 * Wraps one notice message for a room list row and opens vote-record dialogs from its game
 * message. Each of the four methods opens a dialog only when the vote record list is non-empty,
 * passing Integer.MAX_VALUE as the second argument. showVoteRecord and showVoteResult open the
 * contest-police record dialog, while showGameResult and showGameDetail open the exiled record
 * dialog.
 */
package com.dallevex.wolf.ui.room;

import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.NoticeMessage;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.dialog.DialogManager;

public class RoomNoticeItemViewModel extends BaseViewModel {

    private final NoticeMessage notice;

    public RoomNoticeItemViewModel(NoticeMessage notice) {
        this.notice = notice;
    }

    public void showVoteRecord() {
        GameMessage gameMessage = notice.getGameMessage();
        // This method also returns without a dialog when the notice carries no game message.
        if (gameMessage != null &&
                ListUtils.isNotEmpty(gameMessage.getVoteRecord())) {
            DialogManager.showContestPoliceVoteRecord(gameMessage, Integer.MAX_VALUE);
        }
    }

    public void showVoteResult() {
        GameMessage gameMessage = notice.getGameMessage();
        if (ListUtils.isNotEmpty(gameMessage.getVoteRecord())) {
            DialogManager.showContestPoliceVoteRecord(gameMessage, Integer.MAX_VALUE);
        }
    }

    public void showGameResult() {
        GameMessage gameMessage = notice.getGameMessage();
        if (ListUtils.isNotEmpty(gameMessage.getVoteRecord())) {
            DialogManager.showExiledVoteRecord(gameMessage, Integer.MAX_VALUE);
        }
    }

    public void showGameDetail() {
        GameMessage gameMessage = notice.getGameMessage();
        if (ListUtils.isNotEmpty(gameMessage.getVoteRecord())) {
            DialogManager.showExiledVoteRecord(gameMessage, Integer.MAX_VALUE);
        }
    }
}
