package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.adsmogo.adview.ShowInfoDialog;

public final class InfoDialogTouchListener implements View.OnTouchListener {
    private ShowInfoDialog dialog;

    public InfoDialogTouchListener(ShowInfoDialog showInfoDialog) {
        this.dialog = showInfoDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Acts only when the finger lifts; returning false leaves the event unconsumed, so the
        // view's own handling still runs.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ShowInfoDialog.c(this.dialog);
        }
        return false;
    }
}
