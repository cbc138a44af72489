/*
 * When the media player finishes a video, it calls the owner's playNext, which picks and starts
 * the following one.
 */
package app.ads;

import android.media.MediaPlayer;

final class PlayNextCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoPlayerView owner;
	
	PlayNextCompletionListener(VideoPlayerView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCompletion(MediaPlayer player) {
		this.owner.playNext();
	}
}
