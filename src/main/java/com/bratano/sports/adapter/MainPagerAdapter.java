package com.bratano.sports.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来给ViewPager添加fragment的Adapter
 */

public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * The constructor stores the caller's list in place of this one, so pages and their order come
     * from that list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments)
    {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position runs from 0 to getItemCount() minus 1, matching the list indices.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
