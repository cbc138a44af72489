/*
 * Holds the description of one downloadable app, filled from three JSON shapes that carry the same
 * data under different keys, and derives local file paths and a size string from it. Each parser
 * copies fields with opt* lookups, so absent keys become empty strings or zero, and marks the
 * record with fresh download state. The path helpers build file locations from the package name,
 * while isIncomplete and matchesSize let callers check a record and a downloaded file size before
 * use.
 */
package app.ads;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.json.JSONObject;

public final class AppInfo implements Serializable {
	public int credit;
	public String detail;
	public String downloadUrls;
	public String localLogoPath;
	public String logoUrl;
	public String packageName;
	public String softId;
	public String softName;
	public int toInstall;
	public long versionCode;
	public String versionName;
	public String viewUrl;
	/**
	 * Only setApkSize writes this; the parsers set apkSize directly, so parsed records keep it
	 * empty.
	 */
	private String apkSizeStr;
	public long apkSize;
	public int downloadProgress;
	public int downloadStatus;
	private String md5;
	private int type;
	private String apkStatus;

	/**
	 * Every String field except localLogoPath starts empty rather than null, and apkStatus starts
	 * as "DEFAULT".
	 */
	public AppInfo() {
		this.softId = "";
		this.softName = "";
		this.logoUrl = "";
		this.credit = 0;
		this.versionCode = 0;
		this.versionName = "";
		this.packageName = "";
		this.apkSize = 0;
		this.toInstall = 0;
		this.type = 0;
		this.downloadUrls = "";
		this.apkStatus = "DEFAULT";
		this.apkSizeStr = "";
		this.detail = "";
		this.md5 = "";
		this.viewUrl = "";
	}

	public final void setApkSize(long size) {
		this.apkSize = size;
		// Float division keeps the fraction and #.## gives at most two decimals with trailing
		// zeros dropped, so 1572864 bytes gives "1.5M" and 0 gives "0M".
		this.apkSizeStr = String.format("%sM", new DecimalFormat("#.##")
				.format(size / 1024f / 1024f));
	}

	public final void setLogoUrl(String value) {
		this.logoUrl = value;
		// A null or empty URL clears the icon path; otherwise the path is the icon folder plus
		// Md5Util.md5Digits of the URL, the same rule the three parsers apply inline.
		if (TextUtils.isEmpty(value)) {
			this.localLogoPath = null;
		} else {
			this.localLogoPath = "sdcard/u360/icon/"
					+ Md5Util.md5Digits(value);
		}
	}

	/**
	 * Null or empty input returns null, and so does text that is not a JSON object, since the
	 * JSONObject constructor throws before info is assigned. Only this parser reads signature_md5,
	 * and it sets toInstall to 1.
	 */
	public static AppInfo parseSearchJson(String json) {
		AppInfo info = null;
		try {
			if (TextUtils.isEmpty(json)) {
				info = null;
			} else {
				JSONObject object = new JSONObject(json);
				info = new AppInfo();
				info.softId = object.optString("soft_id");
				info.softName = object.optString("name");
				info.logoUrl = object.optString("logo_url");
				if (TextUtils.isEmpty(info.logoUrl)) {
					info.localLogoPath = null;
				} else {
					info.localLogoPath = "sdcard/u360/icon/"
							+ Md5Util.md5Digits(info.logoUrl);
				}

				info.versionCode = object.optInt("version_code");
				info.versionName = object.optString("version_name");
				info.apkSize = object.optLong("apk_size");
				info.credit = object.optInt("credit");
				info.packageName = object.optString("apkid");
				info.downloadUrls = object.optString("down_url");
				info.md5 = object.optString("signature_md5");
				info.viewUrl = object.optString("view_url");
				info.apkStatus = "DEFAULT";
				info.downloadStatus = 1;
				info.downloadProgress = 0;
				info.toInstall = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return info;
	}

	/**
	 * Uses the same keys as parseSearchJson but skips signature_md5 and view_url and sets
	 * toInstall to 0. A null object yields null; because info exists before the fields are read, a
	 * failure midway returns a partly filled record.
	 */
	public static AppInfo fromJsonObject(JSONObject object) {
		AppInfo info = null;
		if (object != null) {
			try {
				info = new AppInfo();
				info.softId = object.optString("soft_id");
				info.softName = object.optString("name");
				info.logoUrl = object.optString("logo_url");
				if (TextUtils.isEmpty(info.logoUrl)) {
					info.localLogoPath = null;
				} else {
					info.localLogoPath = "sdcard/u360/icon/"
							+ Md5Util.md5Digits(info.logoUrl);
				}

				info.versionCode = object.optInt("version_code");
				info.packageName = object.optString("apkid");
				info.versionName = object.optString("version_name");
				info.apkSize = object.optLong("apk_size");
				info.credit = object.optInt("credit");
				info.downloadUrls = object.optString("down_url");
				info.apkStatus = "DEFAULT";
				info.downloadStatus = 1;
				info.downloadProgress = 0;
				info.toInstall = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return info;
	}

	/**
	 * Reads a different key set (soft_name, pname, apk_sizes, download_urls) but otherwise follows
	 * parseSearchJson, without reading signature_md5.
	 */
	public static AppInfo parseSoftJson(String json) {
		AppInfo info = null;
		try {
			if (TextUtils.isEmpty(json)) {
				info = null;
			} else {
				JSONObject object = new JSONObject(json);
				info = new AppInfo();
				info.softId = object.optString("soft_id");
				info.softName = object.optString("soft_name");
				info.logoUrl = object.optString("logo_url");
				if (TextUtils.isEmpty(info.logoUrl)) {
					info.localLogoPath = null;
				} else {
					info.localLogoPath = "sdcard/u360/icon/"
							+ Md5Util.md5Digits(info.logoUrl);
				}

				info.versionCode = object.optInt("version_code");
				info.packageName = object.optString("pname");
				info.versionName = object.optString("version_name");
				info.apkSize = object.optLong("apk_sizes");
				info.credit = object.optInt("credit");
				info.downloadUrls = object.optString("download_urls");
				info.viewUrl = object.optString("view_url");
				info.apkStatus = "DEFAULT";
				info.downloadStatus = 1;
				info.downloadProgress = 0;
				info.toInstall = 1;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return info;
	}

	@Override
	public final String toString() {
		return new StringBuilder().append("          softId:")
				.append(this.softId).append("\n").append("        softName:")
				.append(this.softName).append("\n").append("         logoUrl:")
				.append(this.logoUrl).append("\n").append("     versionCode:")
				.append(this.versionCode).append("\n").append("     versionName:")
				.append(this.versionName).append("\n").append("     packageName:")
				.append(this.packageName).append("\n").append("         apkSize:")
				.append(this.apkSize).append("\n").append("       toInstall:")
				.append(this.toInstall).append("\n").append("       apkStatus:")
				.append(this.apkStatus).append("\n").append("          credit:")
				.append(this.credit).append("\n").append("   localLogoPath:")
				.append(this.localLogoPath).append("\n").append("    downloadUrls:")
				.append(this.downloadUrls).append("\n").append("  downloadStatus:")
				.append(this.downloadStatus).append("\n").append("downloadProgress:")
				.append(this.downloadProgress).append("\n").append("            type:")
				.append(this.type).append("\n").append("      apkSizeStr:")
				.append(this.apkSizeStr).append("\n").append("          detail:")
				.append(this.detail).append("\n").append("             md5:")
				.append(this.md5).toString();
	}

	/**
	 * Dots become dashes, so com.example.app maps to com-example-app.apk in the apk folder; the
	 * result is null when packageName is null or empty.
	 */
	public final String getApkPath() {
		String path = null;
		if (!TextUtils.isEmpty(this.packageName)) {
			path = "sdcard/u360/apk/"
					+ this.packageName.replace('.', '-') + ".apk";
		}

		return path;
	}

	/**
	 * The version code in the name keeps temp files of different versions apart; com.example.app
	 * at version 7 gives com-example-app-7.tmp.
	 */
	public final String getTempPath() {
		String path = null;
		if (!TextUtils.isEmpty(this.packageName)) {
			path = "sdcard/u360/apk/"
					+ this.packageName.replace('.', '-') + "-"
					+ this.versionCode + ".tmp";
		}

		return path;
	}

	public final boolean isIncomplete() {
		boolean incomplete;
		// A zero size or any null or empty download URL, id, name or package marks the record
		// incomplete, so parsed data lacking its size key fails here.
		if (this.apkSize == 0 || (TextUtils.isEmpty(this.downloadUrls)) || (TextUtils.isEmpty(this.softId)) || (TextUtils.isEmpty(this.softName)) || (TextUtils.isEmpty(this.packageName))) {
			incomplete = true;
		} else {
			incomplete = false;
		}

		return incomplete;
	}

	// Accepts the exact size or a size at most 68 bytes larger
	public final boolean matchesSize(long size) {
		boolean matches;
		if (this.apkSize == size) {
			matches = true;
			return matches;
		}

		// With apkSize 1000: 1000 and 1001 to 1068 match, while 999 and 1069 do not; any smaller
		// size fails.
		if (this.apkSize >= size || size > this.apkSize + 68) {
			matches = false;
			return matches;
		}

		matches = true;
		return matches;
	}
}
