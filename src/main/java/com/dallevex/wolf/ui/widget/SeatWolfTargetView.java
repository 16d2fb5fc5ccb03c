/*
 * Shows the seat indexes of up to four wolf players in four fixed text views, and hides the whole
 * view when the list is null or empty. setWolfs stores the list and redraws at once, and getWolfs
 * returns that same stored reference.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewSeatWolfTargetBinding;
import com.dallevex.wolf.entity.GamePlayer;

import java.util.List;

public class SeatWolfTargetView extends ConstraintLayout {
    private ViewSeatWolfTargetBinding binding;
    /**
     * 狼人
     */
    private List<GamePlayer> wolves;

    public SeatWolfTargetView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SeatWolfTargetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public SeatWolfTargetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_seat_wolf_target, this, true);
    }


    public List<GamePlayer> getWolfs() {
        return wolves;
    }

    public void setWolfs(List<GamePlayer> wolves) {
        this.wolves = wolves;
        if (wolves != null && wolves.size() > 0) {
            setVisibility(VISIBLE);
            // Only the first four players are shown. For example, three wolves fill slots 0–2 and
            // hide slot 3, and a fifth wolf would not appear.
            for (int i = 0; i < 4; i++) {
                TextView textView = getWolfSeatView(i);
                if (i < wolves.size()) {
                    // The text is the player's getSeatIndex value, shown as stored.
                    textView.setText(String.valueOf(wolves.get(i).getSeatIndex()));
                    textView.setVisibility(VISIBLE);
                } else {
                    textView.setVisibility(GONE);
                }
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Indexes 0–3 map to the four text views and anything else returns null. setWolfs never asks
     * for more, since its loop stops at 3.
     */
    TextView getWolfSeatView(int index) {
        switch (index) {
            case 0:
                return binding.wolfText1;
            case 1:
                return binding.wolfText2;
            case 2:
                return binding.wolfText3;
            case 3:
                return binding.wolfText4;
            default:
                return null;
        }
    }
}
