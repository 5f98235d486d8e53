/*
 * Wraps Universal Image Loader. getConfig builds a configuration with placeholder images, memory
 * and disk caching and a fade-in effect. setImage displays the image at prefix plus path in a view
 * and toggles an optional progress bar. The library's singleton must be initialised with a
 * configuration, such as this one, before setImage runs, or it throws IllegalStateException.
 */
package com.welrato.earnmoney.spintowin.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.welrato.earnmoney.spintowin.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Handles universal image loading for the application
 */
public class UniversalImageLoader {
    private final static int defaultImage=R.drawable.indicator_circle_selected;
    private Context mContext;

    public UniversalImageLoader(Context context) {
        this.mContext = context;
    }

    /**
     * defaultpic appears while loading, for an empty URI and on failure. Resetting the view before
     * loading keeps a reused view from showing its old bitmap. NONE decodes images at full size,
     * and RGB_565 uses two bytes per pixel with no alpha.
     */
    public ImageLoaderConfiguration getConfig() {
        // UNIVERSAL IMAGE LOADER SETUP
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.defaultpic)
                .showImageForEmptyUri(R.drawable.defaultpic)
                .showImageOnFail(R.drawable.defaultpic)
                .cacheOnDisk(true).cacheInMemory(true)
                .resetViewBeforeLoading(true)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        // END - UNIVERSAL IMAGE LOADER SETUP

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                mContext)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache())
                .diskCacheSize(100 * 1024 * 1024).build();
        // WeakMemoryCache lets the garbage collector reclaim cached bitmaps, and the disk cache is
        // capped at 100 * 1024 * 1024 = 104,857,600 bytes.
        return config;
    }

    /**
     * The loaded URI is IMAGE_PATH + domain, so pass "" as IMAGE_PATH when domain is already a
     * full URL.
     */
    public static void setImage(String domain, final ImageView iv, final ProgressBar progressBar, String IMAGE_PATH) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(IMAGE_PATH + domain, iv, new ImageLoadingListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // The progress bar is optional; it shows while loading and every other callback hides it.
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

            }

            // Cancellation also hides the bar, so it does not stay visible when a load is
            // abandoned.
            @SuppressLint("WrongConstant")
            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
}
