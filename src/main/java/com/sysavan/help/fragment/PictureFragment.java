/*
 * Shows one media item from a URL passed in the fragment arguments. A URL containing ".mp4" plays
 * in the video view with a standard controller. Any other URL loads as an image through
 * GlideUtils, while the video view is hidden and paused. The player is paused when the fragment
 * pauses and released when it is destroyed.
 */
package com.sysavan.help.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltabex.lib_base.ui.BaseFragment;
import com.zaltabex.lib_base.utils.GlideUtils;
import com.sysavan.help.databinding.FragmentPictureBinding;

import xyz.doikki.videocontroller.StandardVideoController;

public class PictureFragment extends BaseFragment {
    private FragmentPictureBinding binding;

    /**
     * Stores the URL under "url", which setUpView reads back, so instances must be created through
     * this factory.
     */
    public static PictureFragment getInstance(String url) {
        PictureFragment fragment = new PictureFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPictureBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setUpView() {
        String url = getArguments().getString("url");
        // A plain substring test, so a URL such as "clip.mp4?x=1" is also treated as video.
        if (url.contains(".mp4")) {
            binding.video.setUrl(url);
            StandardVideoController controller = new StandardVideoController(getContext());
            binding.video.setVideoController(controller);
            binding.video.setVisibility(View.VISIBLE);
            binding.video.start();
            // INVISIBLE rather than GONE, so the hidden view keeps its layout space.
            binding.photo.setVisibility(View.INVISIBLE);
        } else {
            binding.video.setVisibility(View.INVISIBLE);
            binding.video.pause();
            binding.photo.setVisibility(View.VISIBLE);
            GlideUtils.glideNetWorkPic(url, binding.photo);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.video.release();
    }
}
