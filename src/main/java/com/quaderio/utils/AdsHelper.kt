package com.quaderio.utils

/** The home screen's promotional items: banners of busy zones and earnings offers. */
object AdsHelper {
    class AdBanner
    class EarningItem
}
