/*
 * Click listener that leaves the video player, then makes the main screen of the shared
 * MainActivity instance both its current screen and its displayed content.
 */
package app.ads;

import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class ShowMainViewListener
  implements View.OnClickListener
{
  final VideoPlayerView owner;

  ShowMainViewListener(VideoPlayerView player)
  {
    this.owner = player;
  }

  @Override
  public final void onClick(View view)
  {
    VideoPlayerView.leave(this.owner);
    MainActivity activity = MainActivity.instance;
    activity.currentScreen = activity.mainScreen;
    activity.setContentView((View) activity.mainScreen);
  }
}
