package app.ads;

import android.media.MediaPlayer;

/**
 * Advances to the next video when playback completes.
 */
final class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {
	final VideoPlayerView owner;
	
	VideoCompletionListener2(VideoPlayerView owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCompletion(MediaPlayer player) {
		this.owner.playNext();
	}
}
