// Stand-in for the game ad library's game-centre screen (com.qihoo.gamead.activity.LightAppActivity):
// a plain empty screen that the coin button and the floating icon open.
package com.qihoo.gamead.activity;

import android.app.Activity;

public class LightAppActivity extends Activity {
}
