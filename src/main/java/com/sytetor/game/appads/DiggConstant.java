/*
 * Constants for promoting one app by package name and market link, with a repeat period, an
 * auto-close delay and a flag key.
 */
package com.sytetor.game.appads;

public interface DiggConstant {
	public static final String DIGG_APP_PKGNAME = "com.sytetor.game.popstar2017";
	public static final String DIGG_APP_MARKET = "market://details?id=" + DIGG_APP_PKGNAME;
	//2 days: 172800000L
	public static final long DIGG_PERIOD_TIME = 172800000L;
	public static final int AUTO_CLOSE_TIME = 6000;
	public static final String IS_AUTO_CLOSE_KEY = "isAutoClose";
}
