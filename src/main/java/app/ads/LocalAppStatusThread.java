/*
 * Background thread that records a status string per package name through the web view, in three
 * passes that always run in the same order. It first passes a new empty JSONObject to
 * OnlineWebView.___11. It then marks each APK file it can parse in a fixed sdcard folder as
 * DOWNLOADED. Next it gives each non-system installed package DOWNLOADED, INSTALLED or
 * INSTALLED_CREDIT. Last it gives apps tracked by the DownloadManager CREATED, DOWNLOADING or
 * PAUSE, so when a package appears in several passes, the last put for it comes from the later
 * pass. A JSONException thrown anywhere in the try stops the remaining work and is only printed.
 */
package app.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.qihoo.gamead.ui.OnlineWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalAppStatusThread extends Thread {
    final OnlineWebView webView;

    public LocalAppStatusThread(OnlineWebView onlineWebView) {
        this.webView = onlineWebView;
    }

    @Override
    public final void run() {
        ArrayList appInfos;
        appInfos = DownloadManager.getInstance().getAppInfos();
        PackageManager packageManager = OnlineWebView.ʻ(this.webView).getPackageManager();
        // Flag 0 asks for basic package data only; applicationInfo is still filled in, which the
        // system-app check below reads.
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        // Maps the package name of each parsed APK to its versionCode, so that the installed pass
        // can compare the file on disk with the installed version.
        HashMap hashMap = new HashMap();
        // listFiles returns null when the folder is missing or unreadable, which is why the loop
        // below is guarded; ApkFileFilter decides which files are listed.
        File[] listFiles = new File("sdcard/u360/apk/").listFiles(new ApkFileFilter(this));
        try {
            OnlineWebView.___11(this.webView, new JSONObject());
            PackageInfo packageArchiveInfo;
            if (listFiles != null) {
                if (listFiles.length > 0) {
                    for (File apkFile : listFiles) {
                        // getPackageArchiveInfo returns null for a file it cannot parse, so such
                        // files are skipped and never get a status.
                        packageArchiveInfo = packageManager.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_ACTIVITIES);
                        if (packageArchiveInfo != null) {
                            if (FeatureFlags.floatEnabled) {
                                Log.w("OnlineWebView", "getLocalAppStatusThread 1 : packageName : " + packageArchiveInfo.packageName + "  " + packageArchiveInfo.versionCode);
                            }
                            // If two files share a package name, the one listed later replaces the
                            // earlier versionCode in the map.
                            hashMap.put(packageArchiveInfo.packageName, Integer.valueOf(packageArchiveInfo.versionCode));
                            OnlineWebView.ʼ(this.webView).put(packageArchiveInfo.packageName, "DOWNLOADED");
                        }
                    }
                }
            }
            if (installedPackages != null) {
                if (installedPackages.size() > 0) {
                    for (PackageInfo installedPackage : installedPackages) {
                        packageArchiveInfo = installedPackage;
                        // skip system apps
                        if ((packageArchiveInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
                            boolean credited;
                            Integer num = (Integer) hashMap.get(packageArchiveInfo.packageName);
                            if (num != null) {
                                if (FeatureFlags.floatEnabled) {
                                    Log.w("OnlineWebView", "getLocalAppStatusThread 2 : packageName : " + packageArchiveInfo.packageName + "  " + num.intValue());
                                }
                                // Example: a file with versionCode 12 and an installed versionCode
                                // of 10 gives 12 > 10, so the package is put as DOWNLOADED and
                                // continue skips the install status; with 10 and 10 it falls
                                // through to the install-status puts.
                                if (num.intValue() > packageArchiveInfo.versionCode) {
                                    OnlineWebView.ʼ(this.webView).put(packageArchiveInfo.packageName, "DOWNLOADED");
                                    continue;
                                }
                            }
                            // The credit lookup is made only when StatLogger.maxRetries equals 3;
                            // any other value reports every non-system package as plain INSTALLED.
                            // Credit means the package name is a key in the private
                            // "u360_installs" shared preferences.
                            if (StatLogger.maxRetries == 3) {
                                credited = OnlineWebView.ʻ(this.webView).getSharedPreferences("u360_installs", 0).contains(packageArchiveInfo.packageName);
                            } else {
                                credited = false;
                            }
                            if (credited) {
                                OnlineWebView.ʼ(this.webView).put(packageArchiveInfo.packageName, "INSTALLED_CREDIT");
                            } else {
                                OnlineWebView.ʼ(this.webView).put(packageArchiveInfo.packageName, "INSTALLED");
                            }
                        }
                    }
                }
            }
            // appInfos was fetched before the try block, so this pass sees the DownloadManager
            // list as it was when the thread started.
            if (appInfos.size() > 0) {
                Iterator it = appInfos.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    AppInfo appInfo = (AppInfo) it.next();
                    // Only codes 1, 4 and 5 produce a put; any other code puts nothing here for
                    // that package.
                    switch (appInfo.downloadStatus) {
                        case 1:
                            OnlineWebView.ʼ(this.webView).put(appInfo.packageName, "CREATED");
                            break;
                        case 4:
                            OnlineWebView.ʼ(this.webView).put(appInfo.packageName, "DOWNLOADING");
                            break;
                        case 5:
                            OnlineWebView.ʼ(this.webView).put(appInfo.packageName, "PAUSE");
                            break;
                        default:
                            break;
                    }
                }
            }
            if (FeatureFlags.floatEnabled) {
                Log.w("OnlineWebView", "getAppStatusThread : " + OnlineWebView.ʼ(this.webView).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
