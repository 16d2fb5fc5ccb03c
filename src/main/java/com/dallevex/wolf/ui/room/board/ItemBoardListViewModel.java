/*
 * Exposes one board config's name and description as observable fields for a list item layout.
 * Both are read once, at construction, so later changes to the config object are not reflected.
 */
package com.dallevex.wolf.ui.room.board;

import androidx.databinding.ObservableField;

import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.ui.base.BaseViewModel;

public class ItemBoardListViewModel extends BaseViewModel {

    public final ObservableField<String> name;
    public final ObservableField<String> description;

    public ItemBoardListViewModel(ShowBoardConfig config) {
        name = new ObservableField<>(config.getName());
        description = new ObservableField<>(config.getDescription());
    }
}
