/*
 * Holds one BoardGroup in a public final field for a home-list card to bind to, and adds no
 * behavior beyond BaseViewModel.
 */
package com.dallevex.wolf.ui.home;

import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.ui.base.BaseViewModel;

/**
 * Wraps one board group for a card of the home list.
 */
public class ItemBoardGroupViewModel extends BaseViewModel {

    public final BoardGroup boardGroup;

    public ItemBoardGroupViewModel(BoardGroup boardGroup) {
        this.boardGroup = boardGroup;
    }
}
