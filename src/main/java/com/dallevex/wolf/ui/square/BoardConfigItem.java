/*
 * Holds the data-bound fields for one board configuration entry. Name and description are copied
 * from the wrapped config once. Text color and background follow its selected flag, and
 * updateSelection can switch them later.
 */
package com.dallevex.wolf.ui.square;

import android.graphics.drawable.Drawable;

import androidx.databinding.ObservableField;

import com.dallevex.wolf.R;
import com.dallevex.wolf.entity.ShowBoardConfigWrap;
import com.dallevex.wolf.utils.ImageUtils;

public class BoardConfigItem {
    public final ObservableField<String> name;
    public final ObservableField<String> description;
    public  ObservableField<Integer> textColor;
    public final ObservableField<Drawable> background;

    public BoardConfigItem(ShowBoardConfigWrap showBoardConfigWrap) {
        name = new ObservableField<>(showBoardConfigWrap.getConfig().getName());
        description = new ObservableField<>(showBoardConfigWrap.getConfig().getDescription());
        textColor = new ObservableField<>(showBoardConfigWrap.isSelected() ? R.color.color_white : R.color.color_blue_11);
        background = new ObservableField<>(ImageUtils.getDrawable(showBoardConfigWrap.isSelected() ? "bg_board_item_selected" : "bg_board_item_normal"));
    }

    /**
     * Uses the same selected/normal pairing as the constructor, so a selected item gets white text
     * on the selected background. Setting the observable fields lets bound views redraw without
     * rebuilding the item.
     */
    public void updateSelection(boolean selected) {
        textColor.set(selected ? R.color.color_white : R.color.color_blue_11);
        background.set(ImageUtils.getDrawable(selected ? "bg_board_item_selected" : "bg_board_item_normal"));
    }

}
