// Stand-in for the StartApp ad SDK, which no registry here serves: a banner view that stays empty.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Mrec extends View {
    public Mrec(Context context, BannerListener listener) {
        super(context);
    }
}
