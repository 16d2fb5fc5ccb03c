/*
 * Builds the game lobby screen: a pager of room-list tabs with custom tab views, plus an ad banner
 * fed by the home screen's view model. setupTabs takes the home view model from MainActivity and
 * binds it, and observeBanners reads it back from the binding, so setupTabs must run first. Page
 * changes publish the selected tab index to SquareViewModel, which the filter dialog reads. Banner
 * clicks open the ad link and are tracked, and banner exposures are tracked once per
 * ad-and-position key.
 */
package com.dallevex.wolf.ui.square;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.wolf.R;
import com.dallevex.wolf.data.model.wolf.ShowAds;
import com.dallevex.wolf.databinding.FragmentSquareBinding;
import com.dallevex.wolf.navigation.Navigator;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.adapter.SquarePagerAdapter;
import com.dallevex.wolf.ui.base.BaseFragment;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.widget.SquareTabView;
import com.dallevex.wolf.ui.widget.banner.BannerImageAdapter;
import com.dallevex.wolf.stats.StatisticsTracker;
import com.dallevex.wolf.data.prefs.PrefsHelper;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareFragment extends BaseFragment<FragmentSquareBinding, SquareViewModel> implements ViewPager.OnPageChangeListener {
    private Banner<ShowAds, BannerImageAdapter> bannerView;

    public static SquareFragment newInstance() {
        return new SquareFragment();
    }

    @Override
    protected int getBindingVariable() {
        return 10;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        observeBanners();
    }

    private void setupTabs() {
        SquarePagerAdapter pagerAdapter = new SquarePagerAdapter(getChildFragmentManager(), 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Each tab gets a custom view. The first tab uses the left drawables and every later tab
        // the right ones, and only the first starts selected to match the pager's initial page.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                SquareTabView tabView = new SquareTabView(getContext());
                tabView.setTitle(pagerAdapter.getPageTitle(i));
                tabView.setResId(i == 0 ? R.drawable.bg_left_normal : R.drawable.bg_right_normal);
                tabView.setSelectedResId(i == 0 ? R.drawable.bg_left_selected : R.drawable.bg_right_selected);
                tabView.setSelected(i == 0);
                tab.setCustomView(tabView);
            }
        }
        binding.viewPager.addOnPageChangeListener(this);
        // Outside MainActivity no home view model is bound, and observeBanners then never shows a
        // banner.
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            getBinding().setHomeViewModel(mainActivity.getHomeFragment().getViewModel());
        }
    }

    private void observeBanners() {
        HomeViewModel viewModel = getBinding().getHomeViewModel();
        if (viewModel != null) {
            viewModel.getShowAdsList().observe(getViewLifecycleOwner(), this::showBanners);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner exists only after a banner emission has arrived, so the null check covers
        // screens that never received one.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    private void showBanners(List<ShowAds> bannerImages) {
        bannerView = getBinding().banner;
        // An empty list leaves the banner without an adapter. A non-empty list sets the adapter, a
        // 3000 ms loop, the click listener and the exposure listener in one chain.
        if (!bannerImages.isEmpty()) {
            bannerView.setAdapter(new BannerImageAdapter(bannerImages)).setLoopTime(3000L).setOnBannerListener(createBannerListener()).addOnPageChangeListener(createPageListener(bannerImages));
        }
    }

    @NonNull
    private OnBannerListener createBannerListener() {
        return (data, position) -> {
            onBannerClicked(data, position);
        };
    }

    /**
     * Only ads with a jump link react to clicks. Position is zero-based, so the first banner
     * reports orderid 1.
     */
    private static void onBannerClicked(Object data, int position) {
        ShowAds showAds = (ShowAds) data;
        if (showAds.getJumpUrl() != null) {
            Navigator.openUrl(showAds.getJumpUrl());
            Map<String, String> properties = new HashMap<>();
            properties.put("orderid", String.valueOf(position + 1));
            properties.put("traceid", String.valueOf(showAds.getId()));
            StatisticsTracker.getInstance().trackProperties("usr/click/gamelobbybanner", properties);
        }
    }

    @NonNull
    private OnPageChangeListener createPageListener(List<ShowAds> bannerShowAdsList) {
        return new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Exposure is reported while a page is scrolling as well as when it is selected,
                // so a page dragged into view counts. The stored flag keeps this from reporting
                // repeatedly.
                Logger.d("onPageScrolled， position:" + position);
                reportBannerExposure(position, bannerShowAdsList);
            }

            @Override
            public void onPageSelected(int position) {
                reportBannerExposure(position, bannerShowAdsList);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.d("onPageScrollStateChanged， state:" + state);
            }
        };
    }

    // Reports each banner exposure only once, remembered in shared preferences
    private void reportBannerExposure(int position, List<ShowAds> bannerShowAdsList) {
        // The key joins ad id and position. For example, ad 42 at position 1 gives "42_1", so the
        // same ad at a different slot is reported separately. Position must be a valid index into
        // the list.
        String uniqueId = bannerShowAdsList.get(position).getId() + "_" + position;
        boolean hasReported = PrefsHelper.getBooleanInFile("wolf_stat_shared_preferences", uniqueId);
        Logger.d("reportBannerStat，" + uniqueId + " 是否展示过:" + hasReported);
        if (!hasReported) {
            Logger.d("reportBannerStat，" + uniqueId + " 已经展示过");
            Map<String, String> properties = new HashMap<>();
            properties.put("orderid", String.valueOf(position + 1));
            properties.put("traceid", String.valueOf(bannerShowAdsList.get(position).getId()));
            StatisticsTracker.getInstance().trackProperties("sys/pageview/gamelobbybanner", properties);
            // The flag is stored only after tracking, so later calls with the same key skip the
            // report.
            PrefsHelper.putBooleanInFile("wolf_stat_shared_preferences", uniqueId, true);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Publishes the zero-based pager index, which showFilterDialog reads when it creates the
        // dialog.
        getViewModel().getSelectedTab().setValue(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes and drops the filter dialog along with the view, so the next showFilterDialog
        // builds a fresh one with the current tab.
        getViewModel().dismissFilterDialog();
    }
}
