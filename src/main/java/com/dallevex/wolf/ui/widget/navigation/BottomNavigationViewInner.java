/*
 * Extends the Material bottom navigation view with controls its public API does not offer,
 * reaching private fields of the view, its menu view and its item views through reflection by
 * field name. The menu view and the item-view array are read once and cached, and most helpers go
 * through those caches, so label, icon and size changes act on the same live objects. Label
 * scaling saves the original shift and scale values in instance fields the first time it is turned
 * off, so a later enable can restore them. A nested listener wrapper turns item selections into
 * ViewPager page changes.
 */
package com.dallevex.wolf.ui.widget.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.TintTypedArray;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.internal.ThemeEnforcement;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * 内部config部分不可直接外部修改，需要在此给予对外接口
 */
@SuppressLint("RestrictedApi")
public class BottomNavigationViewInner extends BottomNavigationView {

    /**
     * Set to true only while the selection wrapper calls setCurrentItem on the pager, then reset
     * to false; it is static, so every instance shares it.
     */
    private static boolean sSwitchingPager = false;
    //视图
    private BottomNavigationMenuView menuView;
    //条目
    private BottomNavigationItemView[] itemViews;
    // 默认生效
    private boolean defaultEnabled = true;
    // 监听设置包装类
    private SelectionListenerWrapper listenerWrapper;
    /**
     * True after the first disable call in setLabelScaleEnabled has captured the values below;
     * those values come from the first item view in the array and are reused for every item.
     */
    private boolean hasSavedLabelState;
    private float savedShiftAmount;
    private float savedScaleUpFactor;
    private float savedScaleDownFactor;
    private float savedLargeTextSize;
    private float savedSmallTextSize;

    public BottomNavigationViewInner(Context context) {
        this(context, null);
    }

    public BottomNavigationViewInner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationViewInner(Context context, AttributeSet attrs, int defStyleAttr) {
        // The superclass constructor must finish first so the reflective read in disableIconTint
        // can find its menu view.
        super(context, attrs, defStyleAttr);
        // load attributes
        TintTypedArray a =
                ThemeEnforcement.obtainTintedStyledAttributes(
                        context,
                        attrs,
                        R.styleable.BottomNavigationView,
                        defStyleAttr,
                        com.dallevex.wolf.R.style.Widget_Design_BottomNavigationView,
                        8,
                        7);

        // disable iconTint by default
        if (!a.hasValue(5)) {
            disableIconTint();
        }
        // Typed arrays are pooled and must be recycled once read; nothing is read from it after
        // this point.
        a.recycle();
    }

    /**
     * Disabling saves the original shift amount, scale factors and label pixel sizes once, then
     * sets the shift to 0 and both scale factors to 1, and gives the large label the small label's
     * size, so selected and unselected labels look the same. Enabling writes the saved values
     * back; if nothing was saved yet, it returns during the first iteration without touching any
     * view. updateMenuView runs at the end so the menu view refreshes.
     */
    public BottomNavigationViewInner setLabelScaleEnabled(boolean enable) {
        BottomNavigationMenuView bottomNavigationMenuView = getBottomNavigationMenuView();
        BottomNavigationItemView[] bottomNavigationItemViews = getBottomNavigationItemViews();
        for (BottomNavigationItemView itemView : bottomNavigationItemViews) {
            Class<?> itemViewClazz = itemView.getClass();
            TextView largeLabel = readField(itemViewClazz, itemView, "largeLabel");
            TextView smallLabel = readField(itemViewClazz, itemView, "smallLabel");
            if (!enable) {
                if (!hasSavedLabelState) {
                    hasSavedLabelState = true;
                    // Field.get boxes these float fields as Float, which unboxes into the float
                    // members here.
                    savedShiftAmount = readField(itemViewClazz, itemView, "shiftAmount");
                    savedScaleUpFactor = readField(itemViewClazz, itemView, "scaleUpFactor");
                    savedScaleDownFactor = readField(itemViewClazz, itemView, "scaleDownFactor");
                    savedLargeTextSize = largeLabel.getTextSize();
                    savedSmallTextSize = smallLabel.getTextSize();
                }
                writeField(itemViewClazz, itemView, "shiftAmount", 0);
                writeField(itemViewClazz, itemView, "scaleUpFactor", 1);
                writeField(itemViewClazz, itemView, "scaleDownFactor", 1);
                // Pixel units are needed because getTextSize returns pixels; for example, a 12px
                // small label makes the large label 12px too.
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, savedSmallTextSize);
            } else {
                if (!hasSavedLabelState) {
                    return this;
                }
                writeField(itemViewClazz, itemView, "shiftAmount", savedShiftAmount);
                writeField(itemViewClazz, itemView, "scaleUpFactor", savedScaleUpFactor);
                writeField(itemViewClazz, itemView, "scaleDownFactor", savedScaleDownFactor);
                largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, savedLargeTextSize);
            }
        }
        bottomNavigationMenuView.updateMenuView();
        return this;
    }

    @Deprecated
    public BottomNavigationViewInner enableShiftingMode(boolean enable) {
        // true maps to LABEL_VISIBILITY_SELECTED, where only the selected item shows its label,
        // and false maps to LABEL_VISIBILITY_LABELED, where every item shows its label.
        setLabelVisibilityMode(!enable ? LabelVisibilityMode.LABEL_VISIBILITY_LABELED
                : LabelVisibilityMode.LABEL_VISIBILITY_SELECTED);
        return this;
    }

    @Deprecated
    public BottomNavigationViewInner setItemHorizontalTranslation(boolean up) {
        setItemHorizontalTranslationEnabled(up);
        return this;
    }

    /**
     * 获取选中条目
     */
    public int getCurrentItem() {
        BottomNavigationItemView[] bottomNavigationItemViews = getBottomNavigationItemViews();
        int count = bottomNavigationItemViews.length;
        Menu menu = getMenu();

        // Scans the first N menu items, N being the number of item views, and returns the index of
        // the first checked one; if none is checked it returns 0, the same as when the first item
        // is checked.
        for (int i = 0; i < count; i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isChecked()) {
                return i;
            }
        }

        return 0;
    }


    public OnNavigationItemSelectedListener getOnNavigationItemSelectedListener() {
        // getDeclaredField searches only the class it is given, so the superclass is passed
        // explicitly; the result is null when the field cannot be read.
        return readField(BottomNavigationView.class, this, "selectedListener");
    }


    @Override
    public void setOnNavigationItemSelectedListener(@Nullable OnNavigationItemSelectedListener listener) {
        // With no wrapper, the listener goes straight to the superclass; with a wrapper, the
        // wrapper stays registered and only its delegate is replaced, so page switching keeps
        // working.
        if (listenerWrapper == null) {
            super.setOnNavigationItemSelectedListener(listener);
        } else {
            listenerWrapper.setDelegate(listener);
        }
    }

    /**
     * 获取菜单视图
     */
    public BottomNavigationMenuView getBottomNavigationMenuView() {
        // Read on first call and cached; a failed read leaves it null, so the next call tries
        // again.
        if (menuView == null) {
            menuView = readField(BottomNavigationView.class, this, "menuView");
        }
        return menuView;
    }

    public BottomNavigationViewInner disableIconTint() {
        // Passing null to setIconTintList removes tinting, so icons draw in their own colors.
        getBottomNavigationMenuView().setIconTintList(null);
        return this;
    }

    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        // Cached after the first successful read; every later call returns the same array
        // reference.
        if (itemViews != null) {
            return itemViews;
        }

        BottomNavigationMenuView bottomNavigationMenuView = getBottomNavigationMenuView();
        // buttons is looked up on the menu view's runtime class, since getDeclaredField does not
        // search superclasses.
        itemViews = readField(bottomNavigationMenuView.getClass(), bottomNavigationMenuView, "buttons");

        return itemViews;
    }

    /**
     * 获取单个item
     */
    public BottomNavigationItemView getItemView(int position) {
        // Throws ArrayIndexOutOfBoundsException for positions outside 0 to count minus 1.
        return getBottomNavigationItemViews()[position];
    }

    /**
     * 获取item的icon
     */
    public ImageView getIconView(int position) {
        // Reads the item view's private icon field; the result is null if the lookup fails.
        return readField(BottomNavigationItemView.class, getItemView(position), "icon");
    }

    /**
     * 获取item的文字
     */
    public TextView getSmallLabelView(int position) {
        // Reads the item's private smallLabel field; the result is null if the read fails.
        return readField(BottomNavigationItemView.class, getItemView(position), "smallLabel");
    }

    public TextView getLargeLabelView(int position) {
        return readField(BottomNavigationItemView.class, getItemView(position), "largeLabel");
    }

    public int getItemCount() {
        BottomNavigationItemView[] bottomNavigationItemViews = getBottomNavigationItemViews();
        // The reflective read yields null if the buttons field cannot be read, and that case
        // counts as zero items.
        if (bottomNavigationItemViews == null) {
            return 0;
        }
        return bottomNavigationItemViews.length;
    }

    /**
     * 设置小文案尺寸
     */
    public BottomNavigationViewInner setSmallLabelTextSize(float size) {
        // setTextSize(float) takes scaled pixels (sp), unlike setLabelScaleEnabled, which works in
        // pixels. menuView is already filled here, because getItemCount reaches it through
        // getBottomNavigationItemViews.
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            TextView textView = getSmallLabelView(i);
            textView.setTextSize(size);
        }
        menuView.updateMenuView();
        return this;
    }

    public BottomNavigationViewInner setLargeLabelTextSize(float size) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            TextView textView = getLargeLabelView(i);
            // Labels whose reflective read failed are skipped.
            if (textView == null) {
                continue;
            }
            textView.setTextSize(size);
        }
        menuView.updateMenuView();
        return this;
    }

    public BottomNavigationViewInner setLabelTextSize(float size) {
        // Both setters receive the same sp value, so selected and unselected labels match; each
        // setter runs its own updateMenuView.
        setLargeLabelTextSize(size);
        setSmallLabelTextSize(size);
        return this;
    }

    /**
     * 设置item的icon尺寸,dp传入
     */
    public BottomNavigationViewInner setItemIconSizeDp(float size) {
        // For example, 24dp at density 2.0 becomes 48px before it reaches setItemIconSize.
        setItemIconSize(dpToPx(getContext(), size));
        return this;
    }

    public int getItemHeight() {
        BottomNavigationMenuView bottomNavigationMenuView = getBottomNavigationMenuView();
        // Field.get boxes the int itemHeight as an Integer, which is unboxed on return.
        return readField(bottomNavigationMenuView.getClass(), bottomNavigationMenuView, "itemHeight");
    }

    /**
     * 利用反射获取属性
     *
     * @param target    要获取属性的对象
     * @param fieldName 属性名称
     * @param <T>       属性类型
     */
    @SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
    private <T> T readField(Class classz, Object target, String fieldName) {
        // Lookup and access failures are printed and swallowed, and null is returned. The cast to
        // T is unchecked, so a wrong type fails only where the caller assigns the result.
        try {
            Field field = classz.getDeclaredField(fieldName);
            // setAccessible lifts Java access checks so private fields can be read.
            field.setAccessible(true);
            return (T) field.get(target);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings({"TryWithIdenticalCatches"})
    private void writeField(Class classz, Object target, String fieldName, Object value) {
        try {
            Field field = classz.getDeclaredField(fieldName);
            field.setAccessible(true);
            // Field.set unwraps the boxed value and widens it where allowed, so the Integer
            // literals 0 and 1 can be written into float fields. Lookup and access failures are
            // printed, and the write is skipped.
            field.set(target, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static int dpToPx(Context context, float dpValues) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5px.
        return (int) (dpValues * scale + 0.5f);
    }

    /**
     * Maps menu item ids to ViewPager pages and moves the pager when an item is chosen, letting an
     * optional delegate veto the change first.
     */
    private static class SelectionListenerWrapper implements OnNavigationItemSelectedListener {

        /**
         * Maps menu item id to page index; SparseIntArray.get returns 0 for an unknown id, so
         * unmapped items point at page 0.
         */
        private SparseIntArray itemToPageIndex;
        /**
         * Held weakly so the wrapper does not keep the pager alive.
         */
        private WeakReference<ViewPager> pagerRef;
        private boolean smoothScroll;
        /**
         * The page last switched to; it starts at 0.
         */
        private int selectedPageIndex;

        private OnNavigationItemSelectedListener delegate;

        public void setDelegate(@Nullable OnNavigationItemSelectedListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            int newPageIndex = itemToPageIndex.get(item.getItemId());
            // Reselecting the current page is accepted without asking the delegate or touching the
            // pager.
            if (selectedPageIndex == newPageIndex) {
                return true;
            }

            // A delegate that returns false rejects the selection before any page change.
            if (delegate != null && !delegate.onNavigationItemSelected(item)) {
                return false;
            }

            ViewPager pager = pagerRef.get();
            if (pager == null) {
                // the ViewPager is gone, item selection should not respond any more.
                return false;
            }

            sSwitchingPager = true;
            pager.setCurrentItem(itemToPageIndex.get(item.getItemId()), smoothScroll);
            sSwitchingPager = false;

            // Recorded only after the pager has moved, so a vetoed selection, or one made after
            // the pager is gone, leaves the previous page as current.
            selectedPageIndex = newPageIndex;
            return true;
        }

    }

}
