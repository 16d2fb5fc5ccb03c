/*
 * Shows the vote-record dialog for an exile vote. It picks the title from a given list of PK seats
 * or from the vote records the base dialog holds, and picks the header image from the message's
 * own seats. The four-argument constructor also stores the seats and an extra dismiss listener
 * that runs after the base dismissal.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

public class ExiledVoteRecordDialog extends ContestPoliceVoteRecordDialog {

    private final GameMessage gameMessage;

    /**
     * Set only by the four-argument constructor and null otherwise, in which case onDismiss
     * forwards nothing.
     */
    private DialogInterface.OnDismissListener dismissListener2;

    public ExiledVoteRecordDialog(GameMessage exileMessage, int duration) {
        super(exileMessage, duration);
        this.gameMessage = exileMessage;
    }

    public ExiledVoteRecordDialog(List<Integer> currentSeats, GameMessage gameMessage, int duration,
                                  DialogInterface.OnDismissListener listener) {
        super(gameMessage, duration);
        this.seats = currentSeats;
        this.dismissListener2 = listener;
        this.gameMessage = gameMessage;
    }

    @Override
    protected String titleText() {
        // Two or more given seats give a PK title that lists them; a single seat or none falls
        // through to the vote records.
        if (ListUtils.isNotEmpty(seats) && seats.size() != 1) {
            CharSequence seatText = joinSeats(this.seats);
            return getContext().getString(R.string.game_player_vote_pk, seatText);
        }

        List<Integer> codes = GameUtils.getVotedSeatIndexes(this.voteRecords);

        if (ListUtils.isNotEmpty(codes)) {
            // A positive result is used as the exiled seat number, a negative one is handled as a
            // PK among every voted seat, and zero gives an empty title.
            int code = GameUtils.getMostVotedSeat(this.voteRecords);

            if (code > 0) {
                return getContext().getString(R.string.message_player_exiled, code);
            }

            // PK
            if (code < 0) {
                CharSequence seatText = GameUtils.buildSeatNumberText(codes);
                return getContext().getString(R.string.game_player_vote_pk, seatText);
            }

            // 弃票
            Logger.d("弃票没有标题");
            return "";
        }

        return super.titleText();
    }

    @Override
    protected int titleImageRes() {
        // Reads the seats of the message rather than the seats field, and shows the PK image when
        // the message holds more than one seat.
        List<Integer> currentSeats = gameMessage.getSeats();

        if (ListUtils.isNotEmpty(currentSeats) && currentSeats.size() > 1) {
            return R.drawable.ic_vote_pk;
        }

        return R.drawable.ic_exiled_vote_title;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (this.dismissListener2 != null) {
            this.dismissListener2.onDismiss(dialog);
        }
    }
}
