/*
 * Click handler that cycles the video play type. It advances the current type by one, wrapping to
 * 0 at PlayerConfig.playTypeCount, saves the result under "playtype" in the "USER" preferences,
 * and swaps the clicked image for the matching icon.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.hkst.babaxiong.MainActivity;

final class PlayTypeClickListener
  implements View.OnClickListener
{
  final VideoPlayerView holder;

  PlayTypeClickListener(VideoPlayerView player)
  {
    this.holder = player;
  }

  public final void onClick(View view)
  {
    // For example, with a count of 3, type 2 gives i = 3, which wraps to 0; type 0 becomes 1.
    int i = 1 + AppUtils.getPlayType();
    if (i >= PlayerConfig.playTypeCount)
      i = 0;
    int j;
    if ((i >= PlayerConfig.playTypeCount) || (i < 0))
      j = 0;
    else
      j = i;
    // commit writes synchronously, so the value is on disk before the icon changes.
    SharedPreferences.Editor localEditor = MainActivity.instance.getSharedPreferences("USER", Context.MODE_PRIVATE).edit();
    localEditor.putInt("playtype", j);
    localEditor.commit();
    ((AssetImageView)view).setPic("videoplaytype_" + i + ".png");
  }
}
