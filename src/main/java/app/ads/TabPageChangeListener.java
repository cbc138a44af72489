/*
 * Page listener for a two-tab pager. Selecting a page turns both tab labels black, colors the
 * chosen one green and slides the owner's indicator by cursorWidth, then records the page in
 * owner.currentTab.
 */
package app.ads;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class TabPageChangeListener implements
ViewPager.OnPageChangeListener {
	final SoftwareGameTabLayout owner;
	int cursorWidth;

	public TabPageChangeListener(SoftwareGameTabLayout paramSoftwareGameTabLayout) {
		this.owner = paramSoftwareGameTabLayout;
		// The width is copied once, so later changes to owner.indicatorWidth are not seen.
		this.cursorWidth = owner.indicatorWidth;
	}

	@Override
	final public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	final public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	final public void onPageSelected(int index) {
		Animation animation = null;
		owner.softwareTab.setTextColor(Color.parseColor("#ff000000"));
		owner.gameTab.setTextColor(Color.parseColor("#ff000000"));
		switch (index) {
		default:
			break;
		case 0:
			// Tab 0 sits at x 0 and tab 1 at cursorWidth; fill-after keeps the indicator where the
			// 300 ms slide ends.
			if (owner.currentTab == 1)
				animation = new TranslateAnimation(this.cursorWidth, 0.0F, 0.0F, 0.0F);
			owner.softwareTab.setTextColor(Color.parseColor("#ff459e4a"));
			break;
		case 1:
			if (owner.currentTab == 0)
				animation = new TranslateAnimation(0.0F, this.cursorWidth, 0.0F, 0.0F);
			owner.gameTab.setTextColor(Color.parseColor("#ff459e4a"));
			break;
		}
		owner.currentTab = index;
		animation.setFillAfter(true);
		animation.setDuration(300L);
		owner.indicator.startAnimation(animation);
	}

}
