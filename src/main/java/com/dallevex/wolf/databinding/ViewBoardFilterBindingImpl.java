/*
 * Binds a SquareViewModel to the board filter layout. Three views take their text colour and
 * background from six observable fields of the view model, and clicks on them call the view
 * model's newbie, middle and high tab handlers. setViewModel, invalidateAll and onFieldChange
 * record changes as bits in mDirtyFlags. executeBindings consumes those bits and reads and applies
 * only the values whose bits are set. Each observable field is watched in its own registration
 * slot, 0 to 5, so a change to one field marks only its own bit. The constructor ends with
 * invalidateAll so that the first pass attaches the listeners and fills every value.
 */
package com.dallevex.wolf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallevex.wolf.R;
import com.dallevex.wolf.generated.callback.OnClickListener;

public class ViewBoardFilterBindingImpl extends ViewBoardFilterBinding implements OnClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 4 to 10 of the bindings array. Slots 0 to 3 hold the root
        // and the three views that receive bound values, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_board_title, 4);
        sViewsWithIds.put(R.id.board_recycler_view, 5);
        sViewsWithIds.put(R.id.board_type, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.btn_reset, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
        sViewsWithIds.put(R.id.btn_close, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * The constructor creates these once with source ids 3, 1 and 2, and executeBindings attaches
     * them. Each forwards clicks to _internalCallbackOnClick, which uses the id to choose the view
     * model handler.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewBoardFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, matching the highest slot, 10, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewBoardFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, matching the registration ids 0 to 5 used in executeBindings
        // and handled in onFieldChange. Slot 3 of the bindings array is the action text view,
        // which has no id entry but receives bound values.
        super(bindingComponent, root, 6
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBoardAction.setTag(null);
        // Links the root view to this binding object, so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Sets the full-refresh bit so that the first executeBindings reads every field and
        // attaches the three click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 alone is part of every mask in
                // executeBindings, so it forces all values and the listeners to be rebound.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is, between a change and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id that this class also passes to notifyPropertyChanged in
        // setViewModel. Any other id is ignored and reported as not set.
        if (10 == variableId) {
            setViewModel((com.dallevex.wolf.ui.square.SquareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallevex.wolf.ui.square.SquareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every value mask, so a new view model, or null, rereads all six
            // fields and re-registers their observers. The listeners are guarded by 0x80 only, so
            // they stay as they are.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the view model variable changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its dirty bit as registered in executeBindings: slot 0 is
        // middleTextColor (0x1), 1 is highBackground (0x2), 2 is newbieBackground (0x4), 3 is
        // newbieTextColor (0x8), 4 is middleBackground (0x10) and 5 is highTextColor (0x20). A
        // true result tells the base class that a rebind is needed, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onNTextColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onHBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onMBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onMTextColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onNBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onHTextColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onNTextColorChanged(androidx.databinding.ObservableField<java.lang.Integer> NTextColor, int fieldId) {
        // Only a whole-object notification, field id 0, marks the bit; any other field id returns
        // false and leaves the flags untouched. Here slot 0 sets 0x1, which executeBindings tests
        // with mask 0xc1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> HBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onMBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> MBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onMTextColorChanged(androidx.databinding.ObservableField<java.lang.Integer> MTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> NBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHTextColorChanged(androidx.databinding.ObservableField<java.lang.Integer> HTextColor, int fieldId) {
        // Slot 5 sets 0x20, which is read under mask 0xe0 to recolour the action text view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated therefore sets fresh bits and schedules another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelHighTextColorGet = null;
        android.graphics.drawable.Drawable viewModelNewbieBackgroundGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelHighBackground = null;
        java.lang.Integer viewModelNewbieTextColorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelNewbieTextColor = null;
        // Read once into a local so that all reads in this pass use the same view model, even if
        // setViewModel runs meanwhile.
        com.dallevex.wolf.ui.square.SquareViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMiddleTextColor = null;
        android.graphics.drawable.Drawable viewModelMiddleBackgroundGet = null;
        int viewModelHighTextColorGetViewGetCo = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelMiddleBackground = null;
        java.lang.Integer viewModelMiddleTextColorGet = null;
        int viewModelMiddleTextColorGetViewGetCo = 0;
        android.graphics.drawable.Drawable viewModelHighBackgroundGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelNewbieBackground = null;
        int viewModelNewbieTextColorGetViewGetCo = 0;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelHighTextColor = null;

        // 0xff covers all eight bits. With none set, nothing is read, and the apply steps below
        // also do nothing.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each block tests its own bit plus 0x40 and 0x80. For example, when
                // middleBackground changes, slot 4 sets 0x10 and dirtyFlags is 0x10, so only the
                // 0xd0 block reads a value and only mboundView2 gets a new background.
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.middleTextColor
                        viewModelMiddleTextColor = viewModel.middleTextColor;
                    }
                    // Watches the current field in slot 0, replacing any earlier field there. With
                    // a null view model it passes null, and the slot stops observing.
                    updateRegistration(0, viewModelMiddleTextColor);

                    // The stored Integer is used as a colour resource id and resolved with
                    // ContextCompat.getColor against the root view's context. A null field or
                    // value is passed on as 0.
                    if (viewModelMiddleTextColor != null) {
                        // read viewModel.middleTextColor.get()
                        viewModelMiddleTextColorGet = viewModelMiddleTextColor.get();
                    }

                    // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelMiddleTextColorGet)
                    viewModelMiddleTextColorGetViewGetCo = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelMiddleTextColorGet != null ? viewModelMiddleTextColorGet.intValue() : 0);
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.highBackground
                        viewModelHighBackground = viewModel.highBackground;
                    }
                    // In slot 1 the drawable is used as is. A null field leaves it null, and
                    // ViewBindingAdapter.setBackground hands that to the view, clearing its
                    // background.
                    updateRegistration(1, viewModelHighBackground);

                    if (viewModelHighBackground != null) {
                        // read viewModel.highBackground.get()
                        viewModelHighBackgroundGet = viewModelHighBackground.get();
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newbieBackground
                        viewModelNewbieBackground = viewModel.newbieBackground;
                    }
                    updateRegistration(2, viewModelNewbieBackground);

                    if (viewModelNewbieBackground != null) {
                        // read viewModel.newbieBackground.get()
                        viewModelNewbieBackgroundGet = viewModelNewbieBackground.get();
                    }
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.newbieTextColor
                        viewModelNewbieTextColor = viewModel.newbieTextColor;
                    }
                    // Slot 3 uses the same colour resource lookup as slot 0, here for the text
                    // colour of mboundView1.
                    updateRegistration(3, viewModelNewbieTextColor);

                    if (viewModelNewbieTextColor != null) {
                        // read viewModel.newbieTextColor.get()
                        viewModelNewbieTextColorGet = viewModelNewbieTextColor.get();
                    }

                    // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelNewbieTextColorGet)
                    viewModelNewbieTextColorGetViewGetCo = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelNewbieTextColorGet != null ? viewModelNewbieTextColorGet.intValue() : 0);
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.middleBackground
                        viewModelMiddleBackground = viewModel.middleBackground;
                    }
                    updateRegistration(4, viewModelMiddleBackground);

                    if (viewModelMiddleBackground != null) {
                        // read viewModel.middleBackground.get()
                        viewModelMiddleBackgroundGet = viewModelMiddleBackground.get();
                    }
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.highTextColor
                        viewModelHighTextColor = viewModel.highTextColor;
                    }
                    // Slot 5 uses the same colour resource lookup again, this time for the text
                    // colour of tvBoardAction.
                    updateRegistration(5, viewModelHighTextColor);

                    if (viewModelHighTextColor != null) {
                        // read viewModel.highTextColor.get()
                        viewModelHighTextColorGet = viewModelHighTextColor.get();
                    }

                    // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelHighTextColorGet)
                    viewModelHighTextColorGetViewGetCo = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelHighTextColorGet != null ? viewModelHighTextColorGet.intValue() : 0);
                }
        }
        // The apply steps reuse the read masks, so a view property is written only in a pass where
        // its value was just recomputed. Values left at their null or 0 defaults are never
        // applied.
        if ((dirtyFlags & 0xc4L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, viewModelNewbieBackgroundGet);
        }
        // Listeners are attached only on a full refresh, which the constructor always triggers, so
        // they persist across later view model changes.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.tvBoardAction.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView1.setTextColor(viewModelNewbieTextColorGetViewGetCo);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, viewModelMiddleBackgroundGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView2.setTextColor(viewModelMiddleTextColorGetViewGetCo);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            ViewBindingAdapter.setBackground(this.tvBoardAction, viewModelHighBackgroundGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvBoardAction.setTextColor(viewModelHighTextColorGetViewGetCo);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids follow the constructor. Id 1 is mboundView1 and calls onNewbieTabClick, id 2
        // is mboundView2 and calls onMiddleTabClick, and id 3 is tvBoardAction and calls
        // onHighTabClick. Each handler receives the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.square.SquareViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click while no view model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNewbieTabClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.square.SquareViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMiddleTabClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallevex.wolf.ui.square.SquareViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHighTabClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.middleTextColor
        flag 1 (0x2L): viewModel.highBackground
        flag 2 (0x4L): viewModel.newbieBackground
        flag 3 (0x8L): viewModel.newbieTextColor
        flag 4 (0x10L): viewModel.middleBackground
        flag 5 (0x20L): viewModel.highTextColor
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
