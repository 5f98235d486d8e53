/*
 * Tests the project's image loading under Robolectric. One test binds a slider slide by URL and
 * polls the main looper until Universal Image Loader swaps in the decoded bitmap. The other loads
 * a drawable resource and checks it at once.
 */
package com.welrato.earnmoney.spintowin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.welrato.earnmoney.spintowin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ImageHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachSlideLoadsItsUrlThroughUniversalImageLoader() throws InterruptedException {
        // The global loader must be initialised with the project's configuration before any
        // display, or it throws IllegalStateException.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(new UniversalImageLoader(context).getConfig());
        // The path is relative to the working directory, so the test must run from the project
        // root.
        String url = "file://" + new File("src/main/res/drawable/white.png").getAbsolutePath();
        MainSliderAdapter adapter = new MainSliderAdapter(1, new ArrayList<>(Arrays.asList(url)));
        ImageView slide = new ImageView(context);

        // The ImageLoader handed to the holder is this package's own class, not the library's
        // singleton set up above.
        adapter.onBindImageSlide(0, new ImageSlideViewHolder(slide, new ImageLoader(context)));

        Drawable loading = slide.getDrawable();
        assertNotNull(loading);
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper so the loader's
        // posted display runs, until the drawable changes.
        for (int i = 0; i < 100 && slide.getDrawable() == loading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(32, ((BitmapDrawable) slide.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aResourceIsLoadedFromTheAppsResources() {
        ImageView image = new ImageView(context);

        // No looper idling follows, so a resource must be set synchronously.
        new ImageLoader(context).loadImage(R.drawable.white, image);

        assertEquals(32, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }
}
