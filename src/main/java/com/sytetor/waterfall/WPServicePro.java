package com.sytetor.waterfall;

/**
 * The pro live wallpaper: the same wallpaper as the free one.
 */
public class WPServicePro extends WPServiceFree {
}
