package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

public class MyStoriesTest extends AppCase {
	private AnimationItemView tile(VideoGridView grid, int index) {
		return (AnimationItemView) grid.items.get(index);
	}

	@Test
	public void tabsShowTheRepositoryVideosByType() {
		VideoCategoryView page = menu.myStoryPage;
		// The repository fills each tab by file name prefix: erge goes to defaultView, gushi to
		// gushiView (two items), guoxue to guoxueView.
		assertEquals("erge1.mp4", tile(page.defaultView, 0).animation.fileName);
		assertEquals(2, page.gushiView.items.size());
		assertEquals("guoxue1.mp4", tile(page.guoxueView, 0).animation.fileName);
		assertEquals(View.INVISIBLE, page.defaultView.emptyView.getVisibility());
		// Child 5 is the gushi tab. Choosing it hides the other two grids.
		page.getChildAt(5).performClick();
		assertEquals(View.VISIBLE, page.gushiView.getVisibility());
		assertEquals(View.INVISIBLE, page.defaultView.getVisibility());
		assertEquals(View.INVISIBLE, page.guoxueView.getVisibility());
	}

	@Test
	public void newVideoComesFirstWithBadge() throws Exception {
		// The app starts anew: the ended one's page no longer follows the repository.
		VideoCategoryView ended = menu.myStoryPage;
		// The ended launch's page keeps its single item, which shows that only the current page
		// follows a reload.
		start();
		VideoGridView grid = menu.myStoryPage.defaultView;
		File video = new File(activity.getExternalFilesDir(""), "erge2.mp4");
		assertTrue(video.createNewFile());
		// A png with the same base name beside the mp4 becomes that tile's image.
		try (java.io.InputStream in = activity.getAssets().open("gushi1.png")) {
			java.nio.file.Files.copy(in, new File(video.getParent(), "erge2.png").toPath());
		}
		// The reload must put the new video first. The built-in video moves to index 1, and its
		// left margin is recomputed.
		AnimationRepository.load();
		assertEquals(2, grid.items.size());
		assertEquals(1, ended.defaultView.items.size());
		assertEquals(video.getAbsolutePath(), tile(grid, 0).animation.fileName);
		assertEquals(colour(new AssetImageView(activity, "gushi1.png")), colour((android.widget.ImageView) tile(grid, 0).getChildAt(1)));
		assertEquals(View.VISIBLE, tile(grid, 0).newBadge.getVisibility());
		assertEquals(grid.layoutParamsAt(1).leftMargin, ((android.widget.RelativeLayout.LayoutParams) tile(grid, 1).getLayoutParams()).leftMargin);
		// Opening the tile clears its new badge.
		tile(grid, 0).performClick();
		assertEquals(View.INVISIBLE, tile(grid, 0).newBadge.getVisibility());
	}

	/**
	 * Clicking a tile in edit mode asks for confirmation. The button picks the answer, and idling
	 * lets the dialog close.
	 */
	private void deleteFirst(VideoGridView grid, int button) {
		tile(grid, 0).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void deleteModeAsksThenRemovesAndRemembersBuiltIns() throws Exception {
		VideoCategoryView page = menu.myStoryPage;
		// Child 2 switches every tab into edit mode at once.
		page.getChildAt(2).performClick();
		assertTrue(tile(page.gushiView, 1).editMode);
		assertTrue(tile(page.defaultView, 0).editMode);

		// The negative button keeps both items.
		deleteFirst(page.gushiView, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(2, page.gushiView.items.size());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		AnimationItemView second = tile(page.gushiView, 1);
		// The second tile must move to index 0 with a left margin of 0.
		deleteFirst(page.gushiView, DialogInterface.BUTTON_POSITIVE);
		assertEquals("确认删除动画[gushi1]吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(1, page.gushiView.items.size());
		assertSame(second, tile(page.gushiView, 0));
		assertEquals(0, ((android.widget.RelativeLayout.LayoutParams) second.getLayoutParams()).leftMargin);
		// Deleted built-ins are kept in the repository, so after startApp() they stay gone.
		assertEquals(1, AnimationRepository.getInstance().gushiAssets.size());

		deleteFirst(page.guoxueView, DialogInterface.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, page.guoxueView.emptyView.getVisibility());
		// The empty view leads to All Stories.
		page.guoxueView.emptyView.performClick();
		assertEquals(View.VISIBLE, menu.allStoryPage.getVisibility());

		startApp();
		assertEquals(1, menu.myStoryPage.gushiView.items.size());
		assertEquals(0, menu.myStoryPage.guoxueView.items.size());
	}

	@Test
	public void deletingADownloadRemovesTheFile() throws Exception {
		// The downloaded file becomes the first gushi tile, so deleting tile 0 removes this file.
		// The two built-ins remain.
		File video = new File(activity.getExternalFilesDir(""), "gushi9.mp4");
		assertTrue(video.createNewFile());
		AnimationRepository.load();
		VideoGridView grid = menu.myStoryPage.gushiView;
		menu.myStoryPage.getChildAt(2).performClick();
		deleteFirst(grid, DialogInterface.BUTTON_POSITIVE);
		assertFalse(video.exists());
		assertEquals(2, grid.items.size());
	}

	/**
	 * Typed for AlertDialog, since this file has no static shadowOf import.
	 */
	private static org.robolectric.shadows.ShadowAlertDialog shadowOf(AlertDialog dialog) {
		return org.robolectric.Shadows.shadowOf(dialog);
	}
}
