package com.calsalia.zaoban.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calsalia.zaoban.bean.PlayFramentBean;

import java.util.List;

/**
 * Fragment pages of the tabs shown by a MagicIndicator: page i is the fragment of entry i, and the
 * entry's title is its page title. The list is kept, not copied.
 */
public class MagicIndicatorPagerAdapter extends FragmentPagerAdapter {
    private List<PlayFramentBean> dataList;
    private Context context;

    public MagicIndicatorPagerAdapter(FragmentManager fm, List<PlayFramentBean> dataList, Context context) {
        super(fm);
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return dataList.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataList.get(position).getTitle();
    }
}
