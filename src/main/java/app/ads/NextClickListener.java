package app.ads;

import android.view.View;

final class NextClickListener
  implements View.OnClickListener
{
  final VideoPlayerView owner;

  NextClickListener(VideoPlayerView paramVideoPlayerView)
  {
    this.owner = paramVideoPlayerView;
  }

  @Override
  public final void onClick(View paramView)
  {
    VideoPlayerView.playFollowing(this.owner);
  }
}
