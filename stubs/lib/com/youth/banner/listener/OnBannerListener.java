// Stand-in for youth5201314 banner 1.4.x listener.OnBannerListener: told the index of a tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
