/*
 * Timer task that sets the core's g field to -1 and then calls AdsMogoCore.a with the stored
 * index.
 */
package app.ads;

import com.adsmogo.controller.AdsMogoCore;
import com.adsmogo.util.L;

import java.util.TimerTask;

public final class CoreRotateTimerTask extends TimerTask {
	private AdsMogoCore core;
	private int index = 0;

	public CoreRotateTimerTask(AdsMogoCore adsMogoCore, int rotateIndex) {
		this.core = adsMogoCore;
		this.index = rotateIndex;
	}

	public final void run() {
		this.core.g = -1L;
		try {
			AdsMogoCore.a(this.core, this.index);
			return;
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "Core RotateTimerTask err:" + e);
		}
	}

}
