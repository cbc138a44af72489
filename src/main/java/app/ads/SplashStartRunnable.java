/*
 * Runnable that, when run, creates a new instance of class a for the splash given at construction
 * and calls its a() method.
 */
package app.ads;

import com.adsmogo.controller.a.a;
import com.adsmogo.splash.AdsMogoSplash;

public final class SplashStartRunnable implements Runnable {

	/** 引用指向当前显示的启动页面. **/
	private AdsMogoSplash splash;

	/**
	 * 初始化引用指向当前显示的启动页面.
	 * @param s 当前显示的启动页面
	 */
	public SplashStartRunnable(final AdsMogoSplash s) {
		splash = s;
	}

	@Override
	public final void run() {
		new a(splash).a();
	}

}
