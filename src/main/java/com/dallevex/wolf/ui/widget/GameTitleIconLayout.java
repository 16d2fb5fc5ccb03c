/*
 * Lays out a user's game title badges in one of three shapes, chosen by how many titles there are:
 * a single large image, the fixed three-slot view, or a two-column grid. setGameTitle only adds
 * children and never removes existing ones, so each call appends another set. A null or empty list
 * adds nothing.
 */
package com.dallevex.wolf.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.wolf.entity.UserGameTitle;
import com.dallevex.wolf.ui.adapter.GameTitleIconAdapter;
import com.dallevex.wolf.ui.widget.decoration.GridSpaceItemDecoration;
import com.dallevex.wolf.utils.ImageUtils;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;

import java.util.List;

public class GameTitleIconLayout extends FrameLayout {

     public GameTitleIconLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
          super(context, attrs);
     }

     public GameTitleIconLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
     }

     public void setGameTitle(List<UserGameTitle.TitlesBean> titleList) {
          if (ListUtils.isNotEmpty(titleList)) {
               int size = titleList.size();
               // Exactly one title gets a centred image and exactly three get the three-slot view.
               // Any other count, such as 2 or 5, falls through to the grid.
               if (size == 1) {
                    addSingleTitle(titleList);
               } else if (size == 3) {
                    addTripleTitles(titleList);
               } else {
                    addTitleGrid(titleList);
               }
          }
     }

     private void addSingleTitle(List<UserGameTitle.TitlesBean> titleList) {
          AppCompatImageView appCompatImageView = new AppCompatImageView(getContext());
          // The single image is fixed at 162 by 57 dp, converted to pixels, and centred in the
          // frame.
          int width = ScreenUtils.dpToPx(162);
          int height = ScreenUtils.dpToPx(57);
          LayoutParams layoutParams = new LayoutParams(width, height);
          layoutParams.gravity = Gravity.CENTER;
          ImageUtils.loadImage(appCompatImageView, titleList.get(0).getImg());
          addView(appCompatImageView, layoutParams);
     }

     private void addTripleTitles(List<UserGameTitle.TitlesBean> titleList) {
          // The three-slot view only stores the list here. It loads images when it is attached,
          // after the addView below, once this layout is in a window.
          GameTitleIconView3 gameTitleIconView3 = new GameTitleIconView3(getContext());
          gameTitleIconView3.setGameTitle(titleList);
          LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
          addView(gameTitleIconView3, lp);
     }

     private void addTitleGrid(List<UserGameTitle.TitlesBean> titleList) {
          RecyclerView recyclerView = new RecyclerView(getContext());
          // Two columns, so five titles fill three rows, the last holding one badge.
          GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
          recyclerView.setLayoutManager(layoutManager);
          // 添加间距
          recyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 10, 5));
          GameTitleIconAdapter adapter = new GameTitleIconAdapter(titleList);
          recyclerView.setAdapter(adapter);
          LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
          layoutParams.gravity = Gravity.CENTER;
          // 25dp on each side, set as start and end so the margins follow layout direction.
          int margin = ScreenUtils.dpToPx(25);
          layoutParams.setMarginStart(margin);
          layoutParams.setMarginEnd(margin);
          addView(recyclerView, layoutParams);
     }
}
