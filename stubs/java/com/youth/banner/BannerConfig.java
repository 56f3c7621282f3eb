// Stand-in for youth banner 1.x's BannerConfig (com.youth.banner, not served by any registry).
package com.youth.banner;

public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
}
