// Stand-in for the ad-mediation library's rich-media dimensions
// (com.adsmogo.mriad.controller.AdsMogoController$Dimensions): the ad's size in dp, parcelable.
package com.adsmogo.mriad.controller;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.DimensionsCreator;

public class AdsMogoController$Dimensions implements Parcelable {
	public static final Parcelable.Creator CREATOR = new DimensionsCreator();

	public int width;
	public int height;

	public AdsMogoController$Dimensions(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public AdsMogoController$Dimensions(Parcel in) {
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
