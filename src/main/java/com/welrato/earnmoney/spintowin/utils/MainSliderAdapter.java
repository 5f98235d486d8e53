/*
 * Feeds the banner slider with image URLs. The count it reports is the itemCount passed to the
 * constructor, and each position binds the URL at the same index.
 */
package com.welrato.earnmoney.spintowin.utils;

import java.util.ArrayList;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class MainSliderAdapter extends SliderAdapter {
    int itemCount;
    ArrayList<String> imageUrls= new ArrayList<>();

    /**
     * itemCount must not exceed _imageUrls.size(); otherwise binding a later position throws
     * IndexOutOfBoundsException.
     */
    public MainSliderAdapter(int itemCount, ArrayList<String> _imageUrls) {
        this.itemCount = itemCount;
        this.imageUrls = _imageUrls;
    }
    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder imageSlideViewHolder) {
        imageSlideViewHolder.bindImageSlide(imageUrls.get(position));
    }
}
