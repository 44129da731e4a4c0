/*
 * Serves a caller-supplied list of fragments as pager pages; the page at each position is the list
 * entry at that index.
 */
package com.quavenia.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FmPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept as given, not copied.
     */
    private List<Fragment> fragments;

    public FmPagerAdapter(List<Fragment> fragments, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);//根据当前页数返回一个Fragment对象
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero pages instead of an exception.
        if (fragments == null || fragments.isEmpty()) {
            return 0;
        }
        return fragments.size();//定义切换的Fragment个数
    }
}
