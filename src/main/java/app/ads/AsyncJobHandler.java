/*
 * Passes the object carried by a Handler message to an async job listener, acting as the callback
 * of an Android Handler.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.adsmogo.ycm.android.ads.common.AdAsyncWorker;

public final class AsyncJobHandler implements Handler.Callback {

	/**
	 * 异步任务监听器
	 */
	private final AdAsyncWorker.AsyncJobListener listener;

	/**
	 * 构造方法
	 * 
	 * @param l 异步任务监听器
	 */
	public AsyncJobHandler(AdAsyncWorker.AsyncJobListener l) {
		listener = l;
	}

	/**
	 * get message after job done
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Any exception thrown by the listener is swallowed, so a failing callback does not
		// propagate out of message handling.
		try {
			listener.CallBack(msg.obj);
		} catch (Exception e) {

		}
		// Returning false lets the Handler still run its own handleMessage after this callback.
		return false;
	}

}
