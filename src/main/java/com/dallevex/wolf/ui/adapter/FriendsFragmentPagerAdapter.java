/*
 * Supplies the two pages of the message and friends tab pager: position 1 builds the friends list,
 * every other position builds the message list, and page titles come from a fixed two-entry array.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.ui.friends.friendsList.FriendsListFragment;
import com.dallevex.wolf.ui.friends.messageList.MessageListFragment;

/**
 * 消息、好友 tab
 */
public class FriendsFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Resolved once from the application context when the adapter is built. Its length also sets
     * the page count, so adding a page means adding a title here and a branch in getItem.
     */
    private final String[] titles = {WolfApplication.getContext().getString(R.string.common_msg),
            WolfApplication.getContext().getString(R.string.common_home_friends)};

    public FriendsFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        if (position == 1) {
            return new FriendsListFragment();
        }

        return new MessageListFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
