// Stand-in for the ad-mediation library's device-information helper (com.adsmogo.util.GetUserInfo):
// an ad service, not rebuilt. Each value comes from the platform; one that the app may not read is
// empty.
package com.adsmogo.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class GetUserInfo {
	public static String getImei(Context context) {
		try {
			String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}

	/** The IMEI, else the Android id. */
	public static String getDeviceID(Context context) {
		String id = getImei(context);
		return id.length() > 0 ? id : getAndroidId(context);
	}

	public static String getAndroidId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	/** The SIM operator's name. */
	public static String getProvidersName(Context context) {
		String name = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperatorName();
		return name == null ? "" : name;
	}

	/** The Wi-Fi MAC address. */
	public static String getIDByMAC(Context context) {
		try {
			String mac = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/** "2" on Wi-Fi, "1" on a mobile network, "0" when offline. */
	public static String getNetworkType(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected())
			return "0";
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "2" : "1";
	}

	/** The first IPv4 address of this device that is not the loopback one. */
	public static String getIpAddress() {
		try {
			for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces()))
				for (InetAddress address : Collections.list(face.getInetAddresses()))
					if (!address.isLoopbackAddress() && address instanceof Inet4Address)
						return address.getHostAddress();
		} catch (Exception e) {
			L.e("AdsMOGO SDK", "ip err:" + e);
		}
		return "";
	}
}
