/*
 * Pages a fixed list of fragments with matching titles through a FragmentStatePagerAdapter, where
 * only the visible fragment is moved to resumed and the others stop at started.
 */
package com.dallevex.wolf.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallevex.wolf.utils.ListUtils;

import java.util.List;

public class BoardPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    private List<String> titles;

    private Fragment currentFragment;

    public BoardPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page position, so a non-empty titles list needs an entry for every
        // page; a null or empty list gives the default title.
        return ListUtils.isNotEmpty(titles) ? titles.get(position) : super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of failing.
        return ListUtils.isNotEmpty(fragments) ? fragments.size() : 0;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
