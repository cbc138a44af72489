// Stand-in for the ad-mediation library's rich-media controller
// (com.adsmogo.mriad.controller.AdsMogoController): an ad service, not rebuilt. It tells the ad page
// its size and density once the page has loaded. Its parcelable types: Dimensions, the ad's size in
// dp; Properties, the expand properties, and PlayerProperties, of which nothing reads a value.
package com.adsmogo.mriad.controller;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.WebView;

import app.ads.DimensionsCreator;
import app.ads.PlayerPropertiesCreator;
import app.ads.PropertiesCreator;

public class AdsMogoController {
	private final WebView page;

	public AdsMogoController(WebView page) {
		this.page = page;
	}

	public void init(float density, Dimensions size) {
		page.loadUrl("javascript:if(window.mraid){mraid.fireChangeEvent({state:'default',density:" + density
				+ ",size:{width:" + size.width + ",height:" + size.height + "}});}");
	}

	public static class Dimensions implements Parcelable {
		public static final Parcelable.Creator CREATOR = new DimensionsCreator();

		public int width;
		public int height;

		public Dimensions(int width, int height) {
			this.width = width;
			this.height = height;
		}

		public Dimensions(Parcel in) {
			this(in.readInt(), in.readInt());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(width);
			out.writeInt(height);
		}
	}

	public static class Properties implements Parcelable {
		public static final Parcelable.Creator CREATOR = new PropertiesCreator();

		public Properties(Parcel in) {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
		}
	}

	public static class PlayerProperties implements Parcelable {
		public static final Parcelable.Creator CREATOR = new PlayerPropertiesCreator();

		public PlayerProperties(Parcel in) {
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
		}
	}
}
