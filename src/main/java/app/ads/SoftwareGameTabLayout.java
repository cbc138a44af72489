/*
 * Builds a content screen in code: a white vertical column with a title bar, followed by either
 * one web view or a two-tab pager, chosen by StatLogger.maxRetries. Values 2 and 3 show a single
 * web view; any other value adds a tab strip with two text tabs and an indicator bar above a
 * ViewPager holding two web views. Each web view loads a URL built from a template filled with
 * this app's package name and version code, and gets an AppDetailOpener. Tab clicks move the
 * pager, and a TabPageChangeListener built with this layout receives page changes.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qihoo.gamead.res.UIConstants;
import com.qihoo.gamead.ui.OnlineWebView;

@SuppressLint({ "NewApi" })
public final class SoftwareGameTabLayout extends LinearLayout implements View.OnClickListener {
	public ViewListPagerAdapter pagerAdapter;
	public OnlineWebView searchWebView;
	Context context;
	public TitleBar titleBar;
	int indicatorWidth;
	int currentTab;
	TextView softwareTab;
	TextView gameTab;
	View indicator;
	private LinearLayout rootLayout;
	private ViewPager viewPager;
	private RelativeLayout tabContainer;

	public SoftwareGameTabLayout(Context context) {
		super(context);
		this.pagerAdapter = null;
		this.searchWebView = null;
		this.indicatorWidth = 0;
		this.currentTab = 0;
		// A null context leaves the layout empty, with context, the tabs and viewPager all left
		// null.
		if (context == null) {
		} else {
			this.context = context;

			LinearLayout root = new LinearLayout(context);
			// A newly created view has no layout params yet, so the null branch is taken; -1 for
			// both sizes is MATCH_PARENT.
			ViewGroup.LayoutParams rootParams = root.getLayoutParams();
			if (rootParams == null) {
				rootParams = new ViewGroup.LayoutParams(-1, -1);
			}

			rootParams.width = -1;
			rootParams.height = -1;
			root.setLayoutParams(rootParams);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setBackgroundColor(Color.WHITE);
			this.rootLayout = root;
			this.titleBar = new TitleBar(context);

			this.rootLayout.addView(this.titleBar);

			switch (StatLogger.maxRetries) {
				case 2: {
					this.searchWebView = this.createWebView(32770);
					this.rootLayout.addView(this.searchWebView);
					break;
				}
				case 3: {
					this.searchWebView = this.createWebView(32771);
					this.rootLayout.addView(this.searchWebView);
					break;
				}
				default: {
					RelativeLayout tabLayout = new RelativeLayout(context);
					tabLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, UIConstants.Params.getmTabBarH()));
					LinearLayout tabRow = new LinearLayout(context);
					tabRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
					tabRow.setOrientation(LinearLayout.HORIZONTAL);
					tabRow.setBackgroundColor(this.getResources().getColor(android.R.color.white));
					View divider = new View(context);
					LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
							UIConstants.Params.getmDividerW(), UIConstants.Params.getmDividerH());
					dividerParams.gravity = Gravity.CENTER_VERTICAL;
					divider.setLayoutParams(dividerParams);
					divider.setBackgroundColor(Color.parseColor("#ffc1c1c1"));
					LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(-1, -1);
					tabParams.weight = 1f;
					tabParams.gravity = Gravity.CENTER;

					this.softwareTab = new TextView(context);
					this.softwareTab.setLayoutParams(tabParams);
					// The char literal serves as a numeric view id; onClick matches the same
					// literal to tell the software tab from the game tab.
					this.softwareTab.setId('耀');
					this.softwareTab.setGravity(Gravity.CENTER);
					this.softwareTab.setTextColor(Color.parseColor("#ff459e4a"));
					this.softwareTab.setTextSize(16);
					this.softwareTab.setText("精品软件");
					this.gameTab = new TextView(context);
					this.gameTab.setLayoutParams(tabParams);
					this.gameTab.setPadding(UIConstants.Params.getmTabPaddingL(), 0, 0, 0);
					this.gameTab.setId('老');
					this.gameTab.setGravity(Gravity.CENTER);
					this.gameTab.setTextSize(16);
					this.gameTab.setText("热门游戏");
					this.softwareTab.setOnClickListener(this);
					this.gameTab.setOnClickListener(this);
					tabRow.addView(this.softwareTab);
					tabRow.addView(divider);
					tabRow.addView(this.gameTab);
					this.indicator = new View(context);
					// The indicator is half the screen wide, matching one of the two weight-1
					// tabs, and sits at the bottom of the tab strip.
					this.indicatorWidth = UIConstants.Params.getScreenWidth() / 2;
					RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(this.indicatorWidth, UIConstants.Params.getmIndicatorH());
					indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					this.indicator.setLayoutParams(indicatorParams);
					this.indicator.setBackgroundColor(Color.parseColor("#ff459e4a"));
					tabLayout.addView(tabRow);
					tabLayout.addView(this.indicator);
					this.tabContainer = tabLayout;
					ViewPager pager = new ViewPager(context);
					// Height 0 with weight 1 lets the pager fill all vertical space left below the
					// title bar and tab strip.
					LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(-1,
							0, 1f);
					pager.setLayoutParams(pagerParams);
					pager.setBackgroundColor(this.getResources().getColor(android.R.color.white));
					this.viewPager = pager;
					this.rootLayout.addView(this.tabContainer);
					this.rootLayout.addView(this.viewPager);
					this.pagerAdapter = new ViewListPagerAdapter();
					// Page 0 loads template 32768 and page 1 loads 32769, matching the positions
					// onClick selects for the two tabs.
					this.pagerAdapter.views.add(this.createWebView(32768));
					this.pagerAdapter.views.add(this.createWebView(32769));
					if (this.pagerAdapter != null) {
						this.viewPager.setAdapter(this.pagerAdapter);
						this.viewPager.setCurrentItem(0);
						this.viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
					}

					break;
				}
			}

			this.addView(this.rootLayout);
		}
	}

	@Override
	public final void onClick(View v) {
		// Only the two tabs register this listener, and they exist only in the tabbed mode, so
		// other ids are simply ignored.
		switch (v.getId()) {
		case '耀':
			this.viewPager.setCurrentItem(0);
			break;
		case '老':
			this.viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

	// The type doubles as the view id and selects the URL template; only 32771 fills the credit
	// rate and unit. An unknown type loads nothing but still gets the detail opener.
	private OnlineWebView createWebView(int   type) {
		OnlineWebView webView = new OnlineWebView(this.context);
		webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
		webView.setMinimumWidth(UIConstants.Params.getmWebviewMinW());
		webView.setMinimumHeight(UIConstants.Params.getmWebviewMinH());
		webView.setId(type);
		switch (type) {
		case 32771:
				webView.___15(this.buildUrl("http://ad.gamebox.360.cn/list_credit.php?searchbox=1&tab=1&pname=%s&version=%s" +
								"&ratio=%s&quantifier=%s", true));
			break;
		case 32770:
			webView.___15(this.buildUrl(

					"http://ad.gamebox.360.cn/list.php?searchbox=1&tab=1&pname=%s&version=%s",false));
			break;
		case 32768:
				webView.___15(this.buildUrl("http://ad.gamebox.360.cn/list.php?tab=1&pname=%s&version=%s", false));
			break;
		case 32769:
				webView.___15(this.buildUrl("http://ad.gamebox.360.cn/list.php?tab=2&pname=%s&version=%s", false));
			break;
		default:
			break;
		}
		webView.___3 = new AppDetailOpener(this);
		return webView;
	}

	// Fills placeholders in order: package name, version code, then the conversion rate and unit
	// when withCredit is true. For example, package com.example.app at version 5 fills
	// pname=com.example.app and version=5. Any failure, such as the package lookup throwing
	// NameNotFoundException, returns null, which is then passed on to the web view.
	private String buildUrl(String template, boolean withCredit) {
		try {
			PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
			if (withCredit) {
				float rate = QihooAdAgent.getConvertRate(this.context);
				String unit = QihooAdAgent.getConvertUnit(this.context) ;
				return String.format(template, this.context.getPackageName(), packageInfo.versionCode, rate, unit);
			}
			return String.format(template, this.context.getPackageName(), packageInfo.versionCode);
		} catch (Exception e) {
			return null;
		}

	}
}
