/*
 * Implements dismiss by finishing the held activity, but only when isFinishing is false, so a
 * second dismiss does not call finish again.
 */
package app.ads;

import com.qihoo.gamead.activity.LightAppActivity;

public final class ActivityFinisher implements Finishable {
    final LightAppActivity activity;

    public ActivityFinisher(LightAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        if (!this.activity.isFinishing()) {
            this.activity.finish();
        }
    }
}
