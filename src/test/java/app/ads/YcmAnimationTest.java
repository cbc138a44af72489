package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import com.adsmogo.ycm.android.ads.animations.Rotate3dAnimation;
import com.adsmogo.ycm.android.ads.views.AdContentView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YcmAnimationTest extends YcmCase {
	/** The banner's transition runs its stages; the last one that ran, ended. */
	private Animation last(String id, Class<? extends Animation> type, long duration) throws Exception {
		AdContentView content = banner(id);
		for (int i = 0; i < 100; i++)
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		Animation animation = content.getAnimation();
		assertTrue(animation.getClass().getName(), type.isInstance(animation));
		assertEquals(duration, animation.getDuration());
		assertTrue(animation.hasEnded());
		return animation;
	}

	private static Transformation end(Animation animation) {
		Transformation end = new Transformation();
		animation.getTransformation(animation.getStartTime() + animation.getDuration(), end);
		return end;
	}

	@Test
	public void fadeinEnlargementAndFlipEndWithTheBannerShown() throws Exception {
		assertEquals(1.0F, end(last("fadein", AlphaAnimation.class, 300)).getAlpha(), 0.001F);
		float[] matrix = new float[9];
		end(last("enlarge", ScaleAnimation.class, 300)).getMatrix().getValues(matrix);
		assertEquals(1.0F, matrix[0], 0.001F);
		// The flip's first stage turns the old ad away; its end starts the second, which turns the new one in.
		assertTrue(last("flip", Rotate3dAnimation.class, 750).getInterpolator() instanceof DecelerateInterpolator);
	}
}
