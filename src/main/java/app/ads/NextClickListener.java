/*
 * Click listener that asks its VideoPlayerView, through the static playFollowing, to play the
 * following item.
 */
package app.ads;

import android.view.View;

final class NextClickListener
  implements View.OnClickListener
{
  final VideoPlayerView owner;

  NextClickListener(VideoPlayerView player)
  {
    this.owner = player;
  }

  @Override
  public final void onClick(View view)
  {
    VideoPlayerView.playFollowing(this.owner);
  }
}
