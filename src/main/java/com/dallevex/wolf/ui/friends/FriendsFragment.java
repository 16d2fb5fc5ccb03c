/*
 * Builds the friends page's tabs and keeps their marks in step with EventBus events. setupTabs
 * replaces each tab's default view with a FriendsTabView, and onMarkChanged stores a mark per
 * page, shows it on that tab and posts the combined state. The tab listener moves the selected
 * look between the views. Events are received only between onViewCreated and onDestroyView.
 */
package com.dallevex.wolf.ui.friends;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.dallevex.wolf.R;
import com.dallevex.wolf.databinding.FragmentFriendsBinding;
import com.dallevex.wolf.event.IntPair;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.ui.base.BaseFragment;
import com.dallevex.wolf.ui.base.BaseViewModel;
import com.dallevex.wolf.ui.widget.FriendsTabView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The friends tab of the main screen: the message list and the friends list in a pager under a
 * header of two FriendsTabViews. The lists mark their tab through IntPair(2, n) (messages) and
 * IntPair(3, n) (friends); the tab of the main screen gets IntPair(1, n) while either is marked.
 */
public class FriendsFragment extends BaseFragment<FragmentFriendsBinding, BaseViewModel> implements TabLayout.OnTabSelectedListener {

    /**
     * Mark state for each page, with index 0 for messages and 1 for friends; it is kept across
     * events so the main tab can be told whether any mark remains.
     */
    private final boolean[] marks = new boolean[2];

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTabs();
        // Registered after setupTabs, so an event that arrives at once finds the custom tab views
        // already in place.
        EventBusManager.register(this);
    }

    private void setupTabs() {
        FriendsFragmentPagerAdapter pagerAdapter = new FriendsFragmentPagerAdapter(getChildFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so the custom views can
        // only be attached after this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                FriendsTabView tabView = new FriendsTabView(getContext());
                tabView.setTitle(pagerAdapter.getPageTitle(i));
                tabView.setResId(R.drawable.ic_friends_tab_normal);
                tabView.setSelectedResId(R.drawable.ic_friends_tab_selected);
                // Only the first tab starts selected, matching the pager's initial page.
                tabView.setSelected(i == 0);
                tabView.setMarkVisible(false);
                tab.setCustomView(tabView);
            }
        }
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkChanged(IntPair data) {
        // The guard also drops the IntPair(1, n) that this method posts itself, which this
        // subscriber would otherwise receive.
        if (data.getFirst() != 2 && data.getFirst() != 3) {
            return;
        }
        // page 0 is the message list, page 1 the friends list
        int position = data.getFirst() - 2;
        // Any non-zero count counts as marked.
        marks[position] = data.getSecond() != 0;
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab != null && tab.getCustomView() instanceof FriendsTabView) {
            ((FriendsTabView) tab.getCustomView()).setMarkVisible(marks[position]);
        }
        // Example: messages marked with (2, 3) and then friends cleared with (3, 0) still posts
        // IntPair(1, 1); IntPair(1, 0) is sent only when both are clear.
        EventBusManager.postIfSubscribed(new IntPair(1, marks[0] || marks[1] ? 1 : 0));
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            // Copies the tab's selection onto the custom view that setupTabs attached.
            tab.getCustomView().setSelected(true);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            tab.getCustomView().setSelected(false);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.unregister(this);
    }
}
