/*
 * Lets AdsMogoController.PlayerProperties be rebuilt from a Parcel; each instance is read back by
 * its Parcel constructor, and arrays get the exact element type.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.adsmogo.mriad.controller.AdsMogoController;

/**
 * Parcelable creator that builds AdsMogoController.PlayerProperties from a parcel.
 */
public final class PlayerPropertiesCreator
  implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel paramParcel)
  {
    return new AdsMogoController.PlayerProperties(paramParcel);
  }

  /**
   * A typed array, not Object[], so it can be used where a PlayerProperties[] is expected without
   * a cast failing.
   */
  public final Object[] newArray(int paramInt)
  {
    return new AdsMogoController.PlayerProperties[paramInt];
  }
}
