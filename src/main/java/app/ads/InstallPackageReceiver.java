package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.qihoo.gamead.ui.OnlineWebView;

import java.io.File;

/**
 * Keeps the panel's per-package state in step with package add and remove broadcasts.
 */
public final class InstallPackageReceiver extends BroadcastReceiver {
    final OnlineWebView webView;

    public InstallPackageReceiver(OnlineWebView panel) {
        this.webView = panel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (FeatureFlags.logEnabled) {
            String desc = new StringBuilder("installAppReceiver ").append(intent.getAction()).append(" : ").append(intent.getDataString()).toString();
            if (StatLogger.debug) {
                Log.d("OnlineWebView", desc);
            }
        }
        String packageName = intent.getDataString();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Data strings look like "package:com.foo", which leaves "com.foo"; with index > 0, a
        // string that starts with a colon is kept whole.
        int index = packageName.indexOf(":");
        if (index > 0) {
            packageName = packageName.substring(index + 1);
        }
        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
            // With maxRetries at 3, the install is marked INSTALLED_CREDIT and kept in
            // u360_installs; removal deletes that entry under the same condition.
            if (StatLogger.maxRetries == 3) {
                OnlineWebView.___8(this.webView, packageName, "INSTALLED_CREDIT");
                context.getSharedPreferences("u360_installs", 0).edit().putString(packageName, "").commit();
            } else {
                OnlineWebView.___8(this.webView, packageName, "INSTALLED");
            }
            if (OnlineWebView.ι(this.webView) == null) {
                return;
            }
            // Uses endsWith, not equals, so a name that still has a prefix matches; the refresh
            // runs only while ˏ.___3 is visible.
            if (packageName.endsWith(OnlineWebView.ι(this.webView).packageName) && this.webView.ˏ.___3.getVisibility() == View.VISIBLE) {
                OnlineWebView.___9(this.webView, OnlineWebView.ι(this.webView));
                return;
            }
            return;
        }
        String apkFile;
        if ("android.intent.action.PACKAGE_REMOVED".equals(intent.getAction())) {
            // Dots become dashes, so com.foo.bar looks for sdcard/u360/apk/com-foo-bar.apk; an
            // existing file gives DOWNLOADED instead of DEFAULT.
            apkFile = "sdcard/u360/apk/" + packageName.replace('.', '-') + ".apk";
            if (new File(apkFile).exists()) {
                OnlineWebView.___8(this.webView, packageName, "DOWNLOADED");
            } else {
                OnlineWebView.___8(this.webView, packageName, "DEFAULT");
            }
            if (StatLogger.maxRetries == 3) {
                context.getSharedPreferences("u360_installs", 0).edit().remove(packageName).commit();
            }
            if (OnlineWebView.ι(this.webView) == null) {
                return;
            }
            if (packageName.endsWith(OnlineWebView.ι(this.webView).packageName) && this.webView.ˏ.___3.getVisibility() == View.VISIBLE) {
                OnlineWebView.___9(this.webView, OnlineWebView.ι(this.webView));
            }
        }
    }
}
