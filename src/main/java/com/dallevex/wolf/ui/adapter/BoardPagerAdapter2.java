/*
 * Declares a ViewPager2 fragment adapter that reports zero items and builds no fragments, with no
 * host fragment given to its constructor.
 */
package com.dallevex.wolf.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class BoardPagerAdapter2 extends FragmentStateAdapter {


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return null;
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    protected BoardPagerAdapter2() {
        super((Fragment) null);
    }
}
