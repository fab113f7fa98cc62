// Stand-in for the StartApp ad SDK, which no registry serves: no ad arrives, so it stays hidden.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Banner extends View {

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void setBannerListener(BannerListener listener) {
        listener.onFailedToReceiveAd(this);
    }

    public void showBanner() {
        setVisibility(VISIBLE);
    }
}
