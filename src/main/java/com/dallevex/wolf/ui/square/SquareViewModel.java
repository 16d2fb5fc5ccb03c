/*
 * Holds the lobby's shared state: the selected pager tab, the board configs loaded for a group, an
 * error message, the board id chosen from the newbie, middle and high tabs, and the filter dialog.
 * Each tab click handler publishes the clicked view's tag as the board id. It then swaps the
 * observable backgrounds and text colors so exactly one tab looks selected. The newbie tab is both
 * the starting state and the reset state. Every LiveData holder is created lazily on first access.
 */
package com.dallevex.wolf.ui.square;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallevex.wolf.R;
import com.dallevex.wolf.data.disposable.ErrorHandlingObserver;
import com.dallevex.wolf.data.model.wolf.ShowBoardConfig;
import com.dallevex.wolf.entity.Response;
import com.dallevex.wolf.api.RoomService;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.utils.dialog.BoardFilterDialog;
import com.dallevex.wolf.utils.ImageUtils;

import java.util.List;

public class SquareViewModel extends BaseViewModel {
    private MutableLiveData<Integer> selectedTabLiveData;
    private MutableLiveData<List<ShowBoardConfig>> boardConfigsLiveData;
    private MutableLiveData<String> errorMessageLiveData;
    private MutableLiveData<Long> selectedBoardIdLiveData;
    /**
     * Bound to the three tab views. color_blue_16 marks the selected tab's text and color_blue_6
     * the unselected ones.
     */
    public final ObservableField<Drawable> newbieBackground;
    public final ObservableField<Drawable> middleBackground;
    public final ObservableField<Drawable> highBackground;
    public final ObservableField<Integer> newbieTextColor;
    public final ObservableField<Integer> middleTextColor;
    public final ObservableField<Integer> highTextColor;
    private BoardFilterDialog filterDialog;

    public SquareViewModel() {
        newbieBackground = new ObservableField<>(ImageUtils.getDrawable("bg_board_tab_newbie_selected"));
        middleBackground = new ObservableField<>(ImageUtils.getDrawable("bg_board_tab_middle_normal"));
        highBackground = new ObservableField<>(ImageUtils.getDrawable("bg_board_tab_high_normal"));
        newbieTextColor = new ObservableField<>(R.color.color_blue_16);
        middleTextColor = new ObservableField<>(R.color.color_blue_6);
        highTextColor = new ObservableField<>(R.color.color_blue_6);
    }

    /**
     * A response code of 0 counts as success and publishes the config list. Any other code
     * publishes the server's message instead. A network error publishes the throwable's message to
     * the same LiveData, so observers see one error channel.
     */
    public void loadBoardConfigs(long parentConfigId, int userType) {
        RoomService.getInstance().getBoardConfigsByGroupId(parentConfigId, userType).subscribe(new ErrorHandlingObserver<Response<List<ShowBoardConfig>>>() {
            @Override
            public void onNext(Response<List<ShowBoardConfig>> response) {
                if (response.getCode() == 0) {
                    getBoardConfigs().setValue(response.getData());
                } else {
                    getErrorMessage().setValue(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getErrorMessage().setValue(throwable.getMessage());
            }
        });
    }

    public void resetTabs() {
        applyDefaultTabs();
    }

    /**
     * Reproduces the constructor's look: the newbie tab selected, middle and high normal.
     * onNewbieTabClick and resetTabs both rely on it.
     */
    private void applyDefaultTabs() {
        newbieBackground.set(ImageUtils.getDrawable("bg_board_tab_newbie_selected"));
        middleBackground.set(ImageUtils.getDrawable("bg_board_tab_middle_normal"));
        highBackground.set(ImageUtils.getDrawable("bg_board_tab_high_normal"));
        newbieTextColor.set(R.color.color_blue_16);
        middleTextColor.set(R.color.color_blue_6);
        highTextColor.set(R.color.color_blue_6);
    }

    public void onNewbieTabClick(View view) {
        // The tab view must carry a Long tag, since the cast fails on any other type. A null tag
        // publishes null as the selected board id.
        Long boardConfigId = (Long) view.getTag();
        getSelectedBoardId().setValue(boardConfigId);
        applyDefaultTabs();
    }

    public void onMiddleTabClick(View view) {
        Long boardConfigId = (Long) view.getTag();
        getSelectedBoardId().setValue(boardConfigId);
        newbieBackground.set(ImageUtils.getDrawable("bg_board_tab_newbie_normal"));
        middleBackground.set(ImageUtils.getDrawable("bg_board_tab_middle_selected"));
        highBackground.set(ImageUtils.getDrawable("bg_board_tab_high_normal"));
        newbieTextColor.set(R.color.color_blue_6);
        middleTextColor.set(R.color.color_blue_16);
        highTextColor.set(R.color.color_blue_6);
    }

    public void onHighTabClick(View view) {
        Long boardConfigId = (Long) view.getTag();
        getSelectedBoardId().setValue(boardConfigId);
        newbieBackground.set(ImageUtils.getDrawable("bg_board_tab_newbie_normal"));
        middleBackground.set(ImageUtils.getDrawable("bg_board_tab_middle_normal"));
        highBackground.set(ImageUtils.getDrawable("bg_board_tab_high_selected"));
        newbieTextColor.set(R.color.color_blue_6);
        middleTextColor.set(R.color.color_blue_6);
        highTextColor.set(R.color.color_blue_16);
    }

    public void showFilterDialog() {
        // Defaults to tab 0 until a page change has been published.
        int selectedTab = getSelectedTab().getValue() != null ? getSelectedTab().getValue() : 0;
        // The dialog is built once and reused, so its tab is fixed at creation. A later tab change
        // takes effect only after dismissFilterDialog drops it.
        if (filterDialog == null) {
            filterDialog = new BoardFilterDialog(selectedTab, null);
        }
        filterDialog.show();
    }

    public void dismissFilterDialog() {
        if (filterDialog != null) {
            filterDialog.dismiss();
        }
        // Cleared even when no dialog existed, so the next showFilterDialog always builds a fresh
        // dialog.
        filterDialog = null;
    }

    public MutableLiveData<Long> getSelectedBoardId() {
        if (selectedBoardIdLiveData == null) {
            selectedBoardIdLiveData = new MutableLiveData<>();
        }
        return selectedBoardIdLiveData;
    }

    public MutableLiveData<Integer> getSelectedTab() {
        if (selectedTabLiveData == null) {
            selectedTabLiveData = new MutableLiveData<>();
        }
        return selectedTabLiveData;
    }

    public MutableLiveData<List<ShowBoardConfig>> getBoardConfigs() {
        if (boardConfigsLiveData == null) {
            boardConfigsLiveData = new MutableLiveData<>();
        }
        return boardConfigsLiveData;
    }

    public MutableLiveData<String> getErrorMessage() {
        if (errorMessageLiveData == null) {
            errorMessageLiveData = new MutableLiveData<>();
        }
        return errorMessageLiveData;
    }

}
