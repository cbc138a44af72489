/*
 * Lets AdsMogoController.Dimensions be rebuilt from a Parcel, the form of creator Android's
 * unparceling uses; reading the fields is left to the Dimensions Parcel constructor.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.adsmogo.mriad.controller.AdsMogoController;

/**
 * Parcelable creator that builds AdsMogoController.Dimensions from a parcel.
 */
public final class DimensionsCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new AdsMogoController.Dimensions(paramParcel);
  }

  /**
   * The array comes back with null slots for the caller to fill.
   */
  public final Object[] newArray(int paramInt)
  {
    return new AdsMogoController.Dimensions[paramInt];
  }
}
