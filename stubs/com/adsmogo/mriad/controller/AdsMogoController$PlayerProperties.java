// Stand-in for the ad-mediation library's rich-media player properties
// (com.adsmogo.mriad.controller.AdsMogoController$PlayerProperties): parcelable; nothing reads a value of them.
package com.adsmogo.mriad.controller;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.PlayerPropertiesCreator;

public class AdsMogoController$PlayerProperties implements Parcelable {
	public static final Parcelable.Creator CREATOR = new PlayerPropertiesCreator();

	public AdsMogoController$PlayerProperties(Parcel in) {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
