/*
 * Static Android helpers that read an app-private file as UTF-8 text, check whether a package is
 * installed at a given version, open the installer for an APK path and test for any live network.
 * Each method takes the Context it needs and keeps no state.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.FileInputStream;

public final class PackageUtils
{
  /**
   * Reads the named file from the app's private files directory. Any error, including a missing
   * file, is printed and yields the empty result, so callers cannot tell a missing file from an
   * empty one.
   */
  public static String readFile(Context paramContext, String paramString)
  {
    String str = "";
    try
    {
      FileInputStream localFileInputStream = paramContext.openFileInput(paramString);
      byte[] arrayOfByte = new byte[localFileInputStream.available()];
      localFileInputStream.read(arrayOfByte);
      str = new String(arrayOfByte, "UTF-8");
      localFileInputStream.close();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return str;
  }

  /**
   * True only when the package is installed, its reported name matches ignoring case, and its
   * versionCode is at least paramLong: with versionCode 12, a minimum of 10 passes and 13 fails. A
   * missing package gives false, not an exception.
   */
  public static boolean isInstalledVersionAtLeast(Context paramContext, String paramString, long paramLong)
  {
    PackageManager localPackageManager = paramContext.getPackageManager();
    try
    {
      PackageInfo localPackageInfo = localPackageManager.getPackageInfo(paramString, 0);
      return (localPackageInfo != null) && (paramString.equalsIgnoreCase(localPackageInfo.packageName)) && (paramLong <= localPackageInfo.versionCode);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      return false;
    }
  }

  /**
   * Opens the system viewer for the file at the given path through an ACTION_VIEW intent typed as
   * an Android package archive.
   */
  public static void installApk(Context paramContext, String paramString)
  {
    Intent localIntent = new Intent("android.intent.action.VIEW");
    localIntent.setDataAndType(Uri.parse("file:///" + paramString), "application/vnd.android.package-archive");
    // A new task is needed to start an activity from a non-activity context.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    paramContext.startActivity(localIntent);
  }

  /**
   * Returns true as soon as any network reports connected or connecting. A missing service, a null
   * list or any Throwable gives false.
   */
  public static boolean isNetworkAvailable(Context paramContext)
  {
    try
    {
      ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
      if (localConnectivityManager == null)
        return false;
      NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
      if (arrayOfNetworkInfo == null)
        return false;
      int i = 0;
      while (i < arrayOfNetworkInfo.length)
      {
        if (arrayOfNetworkInfo[i].isConnectedOrConnecting())
          return true;
        i++;
      }
    }
    catch (Throwable localThrowable)
    {
    }
    return false;
  }

  /**
   * Same checks as isInstalledVersionAtLeast, but the versionCode must equal paramLong: with
   * versionCode 12, only 12 passes.
   */
  public static boolean isInstalledVersionExact(Context paramContext, String paramString, long paramLong)
  {
    PackageManager localPackageManager = paramContext.getPackageManager();
    try
    {
      PackageInfo localPackageInfo = localPackageManager.getPackageInfo(paramString, 0);
      return (localPackageInfo != null) && (paramString.equalsIgnoreCase(localPackageInfo.packageName)) && (paramLong == localPackageInfo.versionCode);
    }
    catch (PackageManager.NameNotFoundException localNameNotFoundException)
    {
      return false;
    }
  }
}
