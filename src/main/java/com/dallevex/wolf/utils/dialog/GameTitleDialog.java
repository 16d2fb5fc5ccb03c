/*
 * Full-screen dialog that announces the game titles the user has earned. It attaches to the
 * activity that ActivityLifecycle reports as current. On initView it fills a summary line and the
 * title view from the list and wires a close button that dismisses the dialog.
 */
package com.dallevex.wolf.utils.dialog;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.ViewDialogGameTitleBinding;
import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

/**
 * 获得游戏称号
 */
public class GameTitleDialog extends BaseFullScreenDialog<ViewDialogGameTitleBinding, androidx.lifecycle.ViewModel> {

    private List<UserGameTitle.TitlesBean> titles;

    @Override
    protected ViewDialogGameTitleBinding createBinding() {
        return inflateBinding();
    }

    public GameTitleDialog(@NonNull List<UserGameTitle.TitlesBean> titles) {
        // The dialog binds to whichever activity is current at construction and passes
        // Integer.MAX_VALUE as the base constructor's second argument.
        super(ActivityLifecycle.getInstance().getCurrentActivity(), Integer.MAX_VALUE);
        this.titles = titles;
    }

    protected ViewDialogGameTitleBinding inflateBinding() {
        return ViewDialogGameTitleBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // With an empty list both views keep their layout defaults and only the close button is
        // wired.
        if (ListUtils.isNotEmpty(titles)) {
            getBinding().tvTitle.setText(buildTitleText());
            getBinding().gameTitleView.setGameTitle(titles);
        }

        getBinding().btnClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private String buildTitleText() {
        if (ListUtils.isNotEmpty(titles)) {
            final int size = titles.size();

            StringBuilder content = new StringBuilder();

            for (int i = 0; i < size; i++) {
                // Every name except the last uses the comma format, and the last uses the no-comma
                // format; for three titles, indexes 0 and 1 take game_title_comma and index 2
                // takes game_title_comma_none.
                if ((size -1) > i) {
                    content.append(getContext().getString(R.string.game_title_comma, titles.get(i).getName()));
                } else {
                    content.append(getContext().getString(R.string.game_title_comma_none, titles.get(i).getName()));
                }
            }

            Logger.d("获得的游戏称号：" + content.toString());

            return getContext().getString(R.string.game_title_list, content);
        }

        return null;
    }

    @Override
    public void show() {
        super.show();

        Logger.d("显示获得的游戏称号弹窗");
    }
}
