package app.ads;

import android.view.View;

final class ReloadClickListener
  implements View.OnClickListener
{
  final VideoPlayerView owner;

  ReloadClickListener(VideoPlayerView paramVideoPlayerView)
  {
    this.owner = paramVideoPlayerView;
  }

  @Override
  public final void onClick(View paramView)
  {
    VideoPlayerView.reloadVideo(this.owner);
  }
}
