/*
 * Supplies ViewPager2 pages, one PictureFragment per URL in the given list, each created on demand
 * for the requested position. The list is kept by reference, so the page count is its size at the
 * moment ViewPager2 asks.
 */
package com.sysavan.help.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sysavan.help.fragment.PictureFragment;

import java.util.List;

public class AdapterPictureLook extends FragmentStateAdapter {
    private List<String> urlList;

    public AdapterPictureLook(FragmentActivity fragmentActivity, List<String> urlList) {
        super(fragmentActivity);
        this.urlList = urlList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return PictureFragment.getInstance(urlList.get(position));
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }


}
