// Stand-in for the ad-mediation library's rich-media expand properties
// (com.adsmogo.mriad.controller.AdsMogoController$Properties): parcelable; nothing reads a value of them.
package com.adsmogo.mriad.controller;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.PropertiesCreator;

public class AdsMogoController$Properties implements Parcelable {
	public static final Parcelable.Creator CREATOR = new PropertiesCreator();

	public AdsMogoController$Properties(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
