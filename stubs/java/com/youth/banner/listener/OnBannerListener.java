// Stand-in for youth banner 1.x's OnBannerListener (com.youth.banner, not served by any registry).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
