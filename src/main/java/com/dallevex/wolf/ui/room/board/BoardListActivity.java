/*
 * Shows boards in a ViewPager in one of two modes, chosen by whether the routed "bundle" extra is
 * present. With a bundle, each BoardGroup in its list gets its own tab and BoardFragment. Without
 * one, a single quick-start fragment is built from the routed board group. initData must run
 * before initViews, because initViews reads the fragments, titles, title and adapter that initData
 * fills.
 */
package com.dallevex.wolf.ui.room.board;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.databinding.ActivityBoardListBinding;
import com.dallevex.wolf.ui.adapter.BoardPagerAdapter;
import com.dallevex.wolf.ui.adapter.BoardTitleAdapter;
import com.dallevex.wolf.ui.base.BaseActivity;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/game/board/list")
public class BoardListActivity extends BaseActivity<ActivityBoardListBinding, BoardListViewModel> {


    /**
     * A non-null bundle selects the tabbed mode and supplies "from", "board_group_list" and
     * "title".
     */
    @Autowired(name = "bundle")
    public Bundle bundle;
    /**
     * Any value above zero hides the tab indicator even when groups are present.
     */
    @Autowired(name = "id")
    public long boardId;
    @Autowired(name = "board_group")
    public BoardGroup boardGroup;

    private List<BoardGroup> boardGroups;
    private String title;
    private List<Fragment> fragments;
    private List<String> titles;
    private BoardPagerAdapter pagerAdapter;
    /**
     * Read from the bundle's "from" key and passed on to every tab's fragment.
     */
    private int sourceType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_board_list;
    }

    @Override
    protected int getBindingVariable() {
        return 2;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.a(this, 0, getView().offsetLayout);
        initData();
        initViews();
    }

    private void initData() {
        fragments = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        // The fragments list is created before this branch, so it is never null later, though it
        // can be empty.
        if (bundle != null) {
            sourceType = bundle.getInt("from");
            boardGroups = bundle.getParcelableArrayList("board_group_list");
            title = bundle.getString("title");
            // With a bundle whose list is null or empty, titles stays null, no fragment is added,
            // and the adapter is built over an empty list.
            if (ListUtils.isNotEmpty(boardGroups)) {
                titles = new ArrayList<>();
                for (BoardGroup boardGroup : boardGroups) {
                    titles.add(boardGroup.getName());
                    fragments.add(BoardFragment.newInstance(boardGroup, false, sourceType));
                }
            }
        } else {
            // In quick-start mode titles stays null. The fragment is built from boardGroup, which
            // may itself be null if the "board_group" extra was absent.
            this.title = getString(R.string.game_quick_start);
            fragments.add(BoardFragment.newInstance(boardGroup, true));
        }
        pagerAdapter = new BoardPagerAdapter(fm, fragments, titles);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    private void initViews() {

        getView().toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));
        //设置标题
        getView().tvTitle.setText(title);
        // Keeps every tab's fragment alive, so switching tabs does not recreate them. With one
        // fragment the limit is 1.
        getView().viewPager.setOffscreenPageLimit(fragments.size());
        getView().viewPager.setAdapter(pagerAdapter);

        // The indicator is hidden when a board id was routed or there are no groups. Quick-start
        // mode always lands here, because boardGroups is only set from the bundle.
        if (boardId > 0 || !ListUtils.isNotEmpty(boardGroups)) {
            getView().magicIndicator.setVisibility(View.GONE);
        } else {
            initIndicator();
        }

        // The header is made tall enough to cover the status bar plus a 45dp bar. For example, a
        // 60px status bar gives a height of 60 plus 45dp converted to pixels.
        int screenHeight = ScreenUtils.getStatusBarHeight();
        int height = ScreenUtils.dpToPx(45.0F);
        ViewGroup.LayoutParams params = getView().headerLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = screenHeight + height;
        getView().headerLayout.setLayoutParams(params);


    }

    private void initIndicator() {
        MagicIndicator magicIndicator = getView().magicIndicator;
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width. With 3 groups they share the width,
        // and with 4 the strip scrolls.
        commonNavigator.setAdjustMode(boardGroups.size() <= 3);
        commonNavigator.setSkimOver(true);
        BoardTitleAdapter adapter = new BoardTitleAdapter(getView().viewPager, titles);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so page scrolls move the indicator and tab taps change
        // the page.
        ViewPagerHelper.bind(magicIndicator, getView().viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
