/*
 * A two-page fragment pager whose titles come from string resources. Position 0 shows a
 * RoomListFragment built with 0, and any other position shows one built with 1.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.wolf.R;
import com.dallevex.wolf.WolfApplication;
import com.dallevex.wolf.ui.square.RoomListFragment;

public class SquarePagerAdapter extends FragmentPagerAdapter {
    /**
     * The array has a fixed length of 2, and that length is also the page count.
     */
    private final String[] titles = new String[2];

    public SquarePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        // The titles are read once through the application context when the adapter is built.
        titles[0] = WolfApplication.getContext().getString(R.string.room_waiting);
        titles[1] = WolfApplication.getContext().getString(R.string.room_gaming);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 all produce a list built with 1. This matches getCount only
        // because getCount returns 2.
        if (position == 0)
            return RoomListFragment.newInstance(0);
        else
            return RoomListFragment.newInstance(1);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 would throw ArrayIndexOutOfBoundsException, but the pager only
        // asks for positions below getCount.
        return titles[position];
    }

}
