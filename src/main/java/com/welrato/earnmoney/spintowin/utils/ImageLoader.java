/*
 * Lets the banner slider library load images. Image URLs go to UniversalImageLoader with no
 * progress bar and an empty prefix, and resource ids are drawn directly through the stored
 * context.
 */
package com.welrato.earnmoney.spintowin.utils;

import android.content.Context;
import android.widget.ImageView;

import ss.com.bannerslider.ImageLoadingService;

public class ImageLoader implements ImageLoadingService {

    public ImageLoader(Context c) {
        this.context = c;
    }

    public Context context;

    @Override
    public void loadImage(String url, ImageView imageView) {
        // With an empty prefix the URL is used as given.
        UniversalImageLoader.setImage(url,imageView,null,"");
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(resource));
    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {

    }
}
