/*
 * Keeps an in-memory list of fragments and serves them to a ViewPager by index, with clear()
 * rebuilding every page.
 */
package com.torteren.smallwoldproject.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomHomeOneAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public BottomHomeOneAdapter(FragmentManager fm){
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }



    public void addFragment(Fragment fragment){
        fragments.add(fragment);
    }

    public void clear() {
        fragments.clear();
        notifyDataSetChanged();
    }

    /**
     * Item ids come from each fragment's hashCode, so a new fragment instance at the same index
     * gets its own tag unless hash codes collide.
     */
    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes every notifyDataSetChanged() detach all pages and ask the adapter
        // for them again.
        return POSITION_NONE;
    }


}
