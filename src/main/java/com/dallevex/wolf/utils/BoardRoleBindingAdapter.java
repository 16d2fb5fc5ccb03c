/*
 * Static data binding adapters that generated binding code calls when layouts set the attribute
 * named in each annotation. They size and border avatars, align views with the status bar, slide
 * the room notice in and out, toggle the barrage, cap chat input length, show role counts and
 * icons, and fill RecyclerViews with seat numbers, groups and seat items. Two adapters ignore
 * their bound value and act only on being invoked. The group and seat-item adapters refresh a
 * RecyclerView only if its adapter is already of the expected type.
 */
package com.dallevex.wolf.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BaseUserInfo;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.entity.RoomSeatItem;
import com.dallevex.wolf.game.RoleRegistry;
import com.dallevex.wolf.ui.adapter.GroupBoardAdapter;
import com.dallevex.wolf.ui.adapter.RoomSeatsAdapter;
import com.dallevex.wolf.ui.adapter.SeatNoAdapter;
import com.dallevex.wolf.ui.widget.DialogAvatarView;
import com.dallevex.wolf.ui.widget.RoomNoticeView;
import com.dallevex.wolf.ui.widget.TextureBarrageView;
import com.dallevex.wolf.ui.widget.UserAvatar;
import com.dallevex.wolf.ui.widget.decoration.GridSpaceItemDecoration;

import java.util.List;

public class BoardRoleBindingAdapter {
    @BindingAdapter({"setUserAvatar"})
    public static void bindUserAvatar(UserAvatar imageView, BaseUserInfo userInfo) {
        // The avatar is fixed at 50dp square whatever the layout size, and the border drawable is
        // applied before the user info.
        int dp50 = ScreenUtils.dpToPx(50f);
        imageView.setAvatarSize(dp50, dp50);
        //设置边框
        imageView.setBorderResource(R.drawable.shape_purple_border);
        imageView.setAvatar(userInfo);
    }

    @BindingAdapter({"bindStatusBarHeight"})
    public static void bindStatusBarHeight(View include, Object obj) {
        // The bound object is unused; the view must already have layout params, which are set to
        // full width and exactly the status bar height.
        ViewGroup.LayoutParams lp = include.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.getStatusBarHeight();
        include.setLayoutParams(lp);
    }

    @BindingAdapter({"marginStatusBar"})
    public static void bindMarginStatusBar(View view, Object obj) {
        // The bound object is unused; the margin comes from ScreenUtils.
        ScreenUtils.setStatusBarTopMargin(view);
    }

    @BindingAdapter({"noticeVisible"})
    public static void bindNoticeVisible(RoomNoticeView noticeView, boolean visible) {
        // The cast requires the notice to sit in a RelativeLayout. Showing sets the top margin to
        // -18dp, and hiding pulls it a further 270dp up, to -288dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) noticeView.getLayoutParams();
        if (visible) {
            layoutParams.topMargin = ScreenUtils.dpToPx(-18f);
        } else {
            layoutParams.topMargin = ScreenUtils.dpToPx(-288f);
        }
        noticeView.setLayoutParams(layoutParams);
    }

    /**
     * 弹幕开关绑定
     */
    @BindingAdapter({"barrageSwitch"})
    public static void bindBarrageSwitch(TextureBarrageView barrageView, boolean switchOn) {
        barrageView.setBarrageEnabled(switchOn);
    }

    /**
     * 输入限制
     */
    @BindingAdapter({"bindInputModel"})
    public static void bindInputModel(AppCompatEditText inputEd, boolean isVip) {
        // Every invocation adds another watcher to the field.
        inputEd.addTextChangedListener(new TextLengthLimiter(inputEd, isVip));
    }

    @BindingAdapter({"bindRoomSeatIcon"})
    public static void bindRoomSeatIcon(DialogAvatarView avar, RoomSeatItem item) {
        // A null item stands for an abstention and shows the abstain icon with no border;
        // otherwise the seat border and seat data are applied.
        if (item != null) {
            avar.setAvatarBorder(ContextCompat.getDrawable(avar.getContext(), R.drawable.shape_seat_avatar));
            //设置用户头像
            avar.setRoomSeatItem(item);
        } else {
            // 弃权
            avar.setAvatar(R.drawable.ic_abstain_vote);
            avar.setAvatarBorder(null);
        }
    }

    @BindingAdapter({"roleNum"})
    public static void bindRoleNum(AppCompatTextView tv, int num) {
        // Counts of zero or below hide the view entirely rather than showing 0.
        if (num > 0) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(String.valueOf(num));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @BindingAdapter({"roleIcon"})
    public static void bindRoleIcon(AppCompatImageView iv, int roleId) {
        // A roleId of zero or below leaves whatever image is already set.
        if (roleId > 0) {
            int roleIcon = RoleRegistry.getInstance().getRoleIconRes(roleId);
            iv.setImageResource(roleIcon);
        }
    }

    @BindingAdapter({"adapter"})
    public static void bindSeatAdapter(RecyclerView rv, List<Integer> list) {
        // Three-column grid. Old spacing decorations are removed from last to first, so each
        // removal leaves the indexes still to be checked in place, and spacing does not stack when
        // the list is bound again. A new SeatNoAdapter is created on every call.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 3));
        for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
            if (rv.getItemDecorationAt(i) instanceof GridSpaceItemDecoration) {
                rv.removeItemDecorationAt(i);
            }
        }
        rv.addItemDecoration(new GridSpaceItemDecoration(3, 10, 10));
        rv.setAdapter(new SeatNoAdapter(list));
    }

    //群组
    @BindingAdapter({"adapter"})
    public static void bindBoardAdapter(RecyclerView rv, List<BoardGroup> list) {
        // Does nothing unless the RecyclerView already holds a GroupBoardAdapter; the list then
        // replaces that adapter's data.
        if (rv.getAdapter() instanceof GroupBoardAdapter) {
            ((GroupBoardAdapter) rv.getAdapter()).setNewInstance(list);
        }
    }

    //左侧角色信息
    @BindingAdapter({"adapterLeft"})
    public static void bindLeftSeatAdapter(RecyclerView rv, List<RoomSeatItem> list) {
        // Same pattern for seat item lists; the left and right bindings differ only in attribute
        // name.
        if (rv.getAdapter() instanceof RoomSeatsAdapter) {
            ((RoomSeatsAdapter) rv.getAdapter()).setNewInstance(list);
        }
    }

    //右侧角色信息
    @BindingAdapter({"adapterRight"})
    public static void bindRightSeatAdapter(RecyclerView rv, List<RoomSeatItem> list) {
        if (rv.getAdapter() instanceof RoomSeatsAdapter) {
            ((RoomSeatsAdapter) rv.getAdapter()).setNewInstance(list);
        }
    }


    /**
     * 输入监听
     */
    private static class TextLengthLimiter implements TextWatcher {

        /**
         * Chooses the length cap in afterTextChanged.
         */
        private final boolean isVip;
        private final AppCompatEditText editText;

        public TextLengthLimiter(AppCompatEditText editText, boolean isVip) {
            this.editText = editText;
            this.isVip = isVip;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            s.length();
            // VIP users get 20 characters, others 10240. setFilters replaces the whole filter
            // array on every change, so any other filters on the field are removed, and the cap
            // governs edits from the first change onward.
            int max = isVip ? 20 : 10240;
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        }
    }
}
