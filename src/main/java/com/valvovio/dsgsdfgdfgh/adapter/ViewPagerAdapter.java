/*
 * Supplies a fixed list of Fragment instances to a ViewPager by index, and both getCount and
 * getItem read the same list. The BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT mode passed to the
 * superclass lets only the visible page reach the resumed state.
 */
package com.valvovio.dsgsdfgdfgh.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * fragment 的数组
     */
    public List<? extends Fragment> fragments;

    /**
     * 构造方法
     *
     * @param fm       FragmentManager
     * @param fragments 传递一个集合过来，代表所有的Fragment
     */
    public ViewPagerAdapter(FragmentManager fm , List<? extends Fragment> fragments) {
        super(fm , BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(fm , "fm");
        Intrinsics.checkNotNullParameter(fragments , "list");
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count is read from the list on each call, so an empty list gives a pager with no
        // pages.
        return fragments.size();
    }

    // 按照对应索引返回一个Fragment，就是返回集合里面的那个Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
