/*
 * Serves fragments from a list the caller passes in to a ViewPager, by position, and treats a null
 * list as zero pages. The list is kept by reference, so the pager needs a notifyDataSetChanged
 * call after the list changes.
 */
package com.torteren.smallwoldproject.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面里的 Tab + ViewPager 适配器。
 * 用 setUserVisibleHint 方式，当前页 userVisibleHint 为 true，BaseFragment 据此懒加载。
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Throws for a position outside the list; the pager asks only for positions below
        // getCount.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
