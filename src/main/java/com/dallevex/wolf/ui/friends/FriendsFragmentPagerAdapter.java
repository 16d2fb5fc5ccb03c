/*
 * Supplies two pages for a tabbed friends screen. Position 1 builds a friends list fragment and
 * any other position builds a message list fragment. Titles are loaded once from string resources
 * in the constructor, and the page count follows the title array, so titles and getItem must
 * change together.
 */
package com.dallevex.wolf.ui.friends;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.ui.friends.friendsList.FriendsListFragment;
import com.dallevex.wolf.ui.friends.messageList.MessageListFragment;

public class FriendsFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] pageTitles = new String[2];

    public FriendsFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        pageTitles[0] = WolfApplication.getContext().getString(R.string.common_msg);
        pageTitles[1] = WolfApplication.getContext().getString(R.string.common_home_friends);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position 0, or any other position besides 1, falls back to the message list.
        if (position == 1) {
            return new FriendsListFragment();
        } else {
            return new MessageListFragment();
        }
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0–1 throws ArrayIndexOutOfBoundsException, since the array holds
        // exactly two titles.
        return pageTitles[position];
    }
}
