/*
 * Pages a fixed list of views: each page key is the view itself, added to or removed from the
 * pager by position. Callers fill views before setting the adapter, and the state-saving and
 * update hooks do nothing.
 */
package app.ads;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
	public List<View> views;

	public ViewListPagerAdapter() {
		this.views = new ArrayList<View>();
	}

	@Override
	public final Object instantiateItem(View v, int position) {
		((ViewPager) v).addView(this.views.get(position), 0);
		return this.views.get(position);
	}

	@Override
	public final void destroyItem(View v, int position, Object object) {
		((ViewPager) v).removeView(this.views.get(position));
	}

	@Override
	public final int getCount() {
		return this.views.size();
	}

	/**
	 * Identity comparison works because instantiateItem returns the view itself as the page key.
	 */
	@Override
	public final boolean isViewFromObject(View v, Object object) {
		return v == object;
	}

	@Override
	public final void startUpdate(View v) {
	}

	@Override
	public final void finishUpdate(View v) {
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public final Parcelable saveState() {
		return null;
	}
}
