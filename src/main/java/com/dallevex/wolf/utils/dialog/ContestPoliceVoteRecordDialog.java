/*
 * Variant of the seat notice that lists vote records from a GameMessage instead of seat avatars.
 * The parent is built with no seats, so the title and image come only from the overrides here: the
 * records decide the title, and the message's seats decide the image. After the parent's initView,
 * the avatar view is swapped for a RecyclerView of the records when there are any and an activity
 * is available.
 */
package com.dallevex.wolf.utils.dialog;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogContestPoliceNoticeBinding;
import com.dallevex.wolf.entity.GameMessage;
import com.dallevex.wolf.entity.VoteRecord;
import com.dallevex.wolf.ui.adapter.VoteRecordAdapter;
import com.dallevex.wolf.ui.widget.decoration.SpacesItemDecoration;
import com.dallevex.wolf.utils.GameUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;

import java.util.List;

public class ContestPoliceVoteRecordDialog extends ContestPoliceNoticeDialog {
    protected List<VoteRecord> voteRecords;
    private final GameMessage message;
    private RecyclerView recyclerView;

    public ContestPoliceVoteRecordDialog(GameMessage message, int theme) {
        super(null, theme);
        this.message = message;
        // Records are taken from the message at construction, so a null message throws here.
        voteRecords = message.getVoteRecord();
    }

    @Override
    protected String titleText() {
        // Example: voted seats [3] give the captain title with 3, and [2, 5] give the PK title
        // with the joined numbers. An empty list, or three or more seats, falls back to the
        // parent, which returns null because seats is null, so the title is hidden.
        List<Integer> seatIndexes = GameUtils.getVotedSeatIndexes(voteRecords);
        if (ListUtils.isNotEmpty(seatIndexes)) {
            int size = seatIndexes.size();
            if (size == 1) {
                return getContext().getString(R.string.game_police_captain_title, seatIndexes.get(0));
            } else if (size == 2) {
                StringBuilder seatNumbers = GameUtils.buildSeatNumberText(seatIndexes);
                return getContext().getString(R.string.game_player_vote_pk, seatNumbers);
            } else {
                return super.titleText();
            }
        }
        return super.titleText();
    }

    @Override
    protected int titleImageRes() {
        // Uses the message's seat list, not the vote records, so the image and the title are
        // chosen from different data.
        List<Integer> seats = message.getSeats();
        if (ListUtils.isNotEmpty(seats) && seats.size() > 1) {
            return R.drawable.ic_vote_pk;
        }
        return R.drawable.ic_contest_police_vote_title;
    }

    @Override
    protected void initView() {
        super.initView();

        // Without records or an activity, the avatar view stays and no list is added.
        if (ListUtils.isNotEmpty(voteRecords) && getBaseActivity() != null) {
            setupRecyclerView();

            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            recyclerView.addItemDecoration(new SpacesItemDecoration(20));
            VoteRecordAdapter adapter = new VoteRecordAdapter(voteRecords);
            recyclerView.setAdapter(adapter);
        }
    }

    // Replaces the avatar view with a list of vote records below the title.
    private void setupRecyclerView() {
        // Assumes the binding's root holds a group whose first child is the ConstraintLayout; a
        // change to that nesting makes these casts fail.
        ViewGroup ll = (ViewGroup) getBinding().getRoot();
        ConstraintLayout constraintLayout = (ConstraintLayout) ((ViewGroup) ll.getChildAt(0)).getChildAt(0);
        // With noticeLayout gone, the title text becomes the anchor for the list.
        constraintLayout.removeView(((ViewDialogContestPoliceNoticeBinding) getBinding()).noticeLayout);

        recyclerView = new RecyclerView(getContext());
        constraintLayout.addView(recyclerView);
        // ConstraintSet addresses views by id, so the id is assigned before the set is cloned and
        // edited.
        recyclerView.setId(R.id.recycler_view);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        constraintSet.constrainHeight(recyclerView.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
        constraintSet.constrainWidth(recyclerView.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);
        // The list wraps its content but is capped at 300dp high.
        constraintSet.constrainMaxHeight(recyclerView.getId(), ScreenUtils.dpToPx(300F));

        constraintSet.setMargin(recyclerView.getId(), ConstraintSet.TOP, ScreenUtils.dpToPx(15F));
        constraintSet.setMargin(recyclerView.getId(), ConstraintSet.BOTTOM, ScreenUtils.dpToPx(50F));

        constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(recyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(recyclerView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // Centered horizontally, placed under the title text and pinned to the parent's bottom
        // with a 50dp margin.
        constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP,
                ((ViewDialogContestPoliceNoticeBinding) getBinding()).textView.getId(), ConstraintSet.BOTTOM);

        constraintSet.applyTo(constraintLayout);
    }
}
