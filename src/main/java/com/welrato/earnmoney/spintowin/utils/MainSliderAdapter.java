package com.welrato.earnmoney.spintowin.utils;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

/**
 * Slider adapter that binds one URL string per slide.
 */
public class MainSliderAdapter extends SliderAdapter {
    int intemCount;
    ArrayList<String> movieModels= new ArrayList<>();

    /**
     * itemCount must not exceed the list size, or binding a later position throws.
     */
    public MainSliderAdapter(int itemCount, ArrayList<String> _movieModels) {
        this.intemCount = itemCount;
        this.movieModels = _movieModels;
    }
    @Override
    public int getItemCount() {
        return intemCount;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(movieModels.get(position));
    }
}
