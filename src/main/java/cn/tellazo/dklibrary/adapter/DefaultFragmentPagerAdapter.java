/*
 * Hands out fragments by position from the list given at construction. The page count comes from
 * that list alone, so titles must hold at least as many entries.
 */
package cn.tellazo.dklibrary.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments; titles[i] is the title of fragments.get(i).
 */
public class DefaultFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private final List<T> mFragments;
    private final String[] mTitles;

    public DefaultFragmentPagerAdapter(FragmentManager fm, List<T> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every fragment position; a shorter array makes this index
        // throw ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
