/*
 * Binds a square screen layout to a SquareViewModel and a HomeViewModel. The constructor takes
 * views from a 13-slot bindings array. The first executeBindings pass, requested by invalidateAll,
 * applies two BoardRoleBindingAdapter calls and attaches three click listeners. Nothing in either
 * model is observed, so later passes change no view. Clicks read the current models at event time
 * and dispatch by source id in _internalCallbackOnClick.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.wolf.R;
import com.dallevex.wolf.generated.callback.OnClickListener;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.square.SquareViewModel;
import com.dallevex.wolf.utils.BoardRoleBindingAdapter;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public class FragmentSquareBindingImpl extends FragmentSquareBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 are placed by view id. The constructor then passes slot 6 as roomBgView, 7
        // (tv_title) as statusText, 8 (cl_banner) as rootLayout, 9 as banner, 10
        // (game_status_view) as contentLayout, 11 as tabLayout and 12 as viewPager.
        sViewsWithIds.put(R.id.iv_room_bg, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cl_banner, 8);
        sViewsWithIds.put(R.id.iv_banner, 9);
        sViewsWithIds.put(R.id.game_status_view, 10);
        sViewsWithIds.put(R.id.square_tab_layout, 11);
        sViewsWithIds.put(R.id.square_view_pager, 12);
    }

    @NonNull
    private final RelativeLayout rootLayout5;
    /**
     * View from slot 1 passed to BoardRoleBindingAdapter.bindStatusBarHeight on each full rebind.
     */
    @NonNull
    private final View lineView;
    /**
     * Button from slot 5; its click (id 3) calls showFilterDialog on the square model.
     */
    @NonNull
    private final AppCompatImageButton closeButton2;
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, 0 to 12: slots 6 to 12 come from sViewsWithIds and the rest from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registration slots, since no model field is observed; onFieldChange therefore always
        // returns false. Slot 2 becomes gameStatusView, slot 4 titleText and slot 3 closeButton.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (Banner) bindings[9]
                , (SVGAImageView) bindings[6]
                , (TabLayout) bindings[11]
                , (ViewPager) bindings[12]
                , (FrameLayout) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageButton) bindings[3]
                , (AppCompatTextView) bindings[7]
        );
        this.rootLayout5 = (RelativeLayout) bindings[0];
        this.rootLayout5.setTag(null);
        this.lineView = (View) bindings[1];
        this.lineView.setTag(null);
        this.closeButton2 = (AppCompatImageButton) bindings[5];
        this.closeButton2.setTag(null);
        this.gameStatusView.setTag(null);
        this.titleText.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new OnClickListener(this, 2);
        clickListener3 = new OnClickListener(this, 3);
        clickListener1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; 0x1 marks squareViewModel replaced and 0x2 marks
            // homeViewModel replaced.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 routes to setSquareViewModel and id 35 to setHomeViewModel; any other id
        // returns false.
        if (10 == variableId) {
            setSquareViewModel((SquareViewModel) variable);
        } else if (35 == variableId) {
            setHomeViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSquareViewModel(@Nullable SquareViewModel SquareViewModel) {
        this.squareViewModel = SquareViewModel;
        synchronized (this) {
            // executeBindings acts only on 0x4, so setting a model updates no view. Clicks pick up
            // the new model because the handlers read the field at event time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized (this) {
            // Same as setSquareViewModel, with bit 0x2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SquareViewModel squareViewModel = this.squareViewModel;
        HomeViewModel homeViewModel = this.homeViewModel;
        // Only a full rebind does work here: both adapter calls get null as their second argument,
        // and all three listeners are attached once.
        if ((dirtyFlags & 0x4L) != 0) {
            BoardRoleBindingAdapter.bindStatusBarHeight(this.lineView, null);
            this.closeButton2.setOnClickListener(clickListener3);
            BoardRoleBindingAdapter.bindMarginStatusBar(this.gameStatusView, null);
            this.titleText.setOnClickListener(clickListener2);
            this.closeButton.setOnClickListener(clickListener1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 and 2 call the home model and id 3 the square model. Each case reads the field
        // once and ignores the click when that model is null.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.home.HomeViewModel homeViewModel = this.homeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;


                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {


                    homeViewModel.showSearchRoomDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.home.HomeViewModel homeViewModel = this.homeViewModel;
                // homeViewModel != null
                boolean homeViewModelJavaLangObjectNull = false;


                homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
                if (homeViewModelJavaLangObjectNull) {


                    // The titleText click always passes 2 to openBoardListPage.
                    homeViewModel.openBoardListPage(2);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dallevex.wolf.ui.square.SquareViewModel squareViewModel = this.squareViewModel;
                // squareViewModel != null
                boolean squareViewModelJavaLangObjectNull = false;


                squareViewModelJavaLangObjectNull = (squareViewModel) != (null);
                if (squareViewModelJavaLangObjectNull) {


                    squareViewModel.showFilterDialog();
                }
                break;
            }
        }
    }
}
