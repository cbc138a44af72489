/*
 * Runnable that hands a fixed Drawable to the callback's a method when run.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import com.adsmogo.util.n;

/**
 * 把加载好的Drawable交给回调对象
 */
final class DrawableDelivery implements Runnable {
	private final Drawable drawable;

	private final n target;

	/**
	 * @param token
	 * @param target
	 *            接收Drawable的回调对象
	 * @param drawable
	 */
	DrawableDelivery(DrawableLoadTask token, n target, Drawable drawable) {
		this.target = target;
		this.drawable = drawable;
	}

	@Override
	public final void run() {
		/* 更新ui */
		target.a(drawable);
	}
}
