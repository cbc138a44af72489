package app.ads;

import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class ShowMainViewListener
  implements View.OnClickListener
{
  final VideoPlayerView owner;

  ShowMainViewListener(VideoPlayerView paramVideoPlayerView)
  {
    this.owner = paramVideoPlayerView;
  }

  @Override
  public final void onClick(View paramView)
  {
    VideoPlayerView.leave(this.owner);
    MainActivity localMainActivity = MainActivity.instance;
    StateListener localContentScreen = localMainActivity.mainScreen;
    localMainActivity.currentScreen = localContentScreen;
    localMainActivity.setContentView((View) localContentScreen);
  }
}
