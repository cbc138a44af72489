package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.gamead.ui.OnlineWebView;

/**
 * Maps download-status broadcasts to a state string for the package, and to a button label when
 * that package is the one ι returns for the panel.
 */
public final class DownloadStatusReceiver extends BroadcastReceiver {
    final OnlineWebView webView;

    public DownloadStatusReceiver(OnlineWebView panel) {
        this.webView = panel;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only this one action string is handled; every other broadcast is ignored.
        if (intent != null && intent.getAction().equals("cn.u360.lightapp.DOWNLOAD_STATUS_CHANAGED")) {
            String packageName = "";
            int status;
            String extra = intent.getStringExtra("packageName");
            if (extra != null) {
                packageName = extra;
            }
            // A missing or empty package name stops handling, so no state is pushed.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            // Defaults to -1 when the extra is absent, which matches no case below, so nothing
            // changes.
            status = intent.getIntExtra("downloadStatus", -1);
            if (FeatureFlags.logEnabled) {
                String desc = new StringBuilder("downloadStatusReceiver status = ").append(status).append("   packageName = ").append(packageName).toString();
                if (StatLogger.debug) {
                    Log.d("OnlineWebView", desc);
                }
            }
            // Codes 2 and 3 both give DOWNLOADING, and 6 and 7 give DEFAULT; unlisted codes leave
            // the state as it was.
            switch (status) {
                case 1:
                    OnlineWebView.___8(this.webView, packageName, "CREATED");
                    break;
                case 2:
                case 3:
                    OnlineWebView.___8(this.webView, packageName, "DOWNLOADING");
                    break;
                case 5:
                    OnlineWebView.___8(this.webView, packageName, "PAUSE");
                    break;
                case 6:
                case 7:
                    OnlineWebView.___8(this.webView, packageName, "DEFAULT");
                    break;
                case 9:
                    OnlineWebView.___8(this.webView, packageName, "DOWNLOADED");
                    break;
            }
            // Labels change only for the package ι returns, and only when that value is non-null.
            if (OnlineWebView.ι(this.webView) != null && OnlineWebView.ι(this.webView).packageName.equals(packageName)) {
                switch (status) {
                    case 1:
                    case 2:
                        OnlineWebView.___7(this.webView, "待下载");
                        break;
                    case 4:
                        OnlineWebView.___7(this.webView, "暂停");
                        break;
                    case 5:
                    case 6:
                        OnlineWebView.___7(this.webView, "继续");
                        break;
                    case 7:
                        OnlineWebView.___7(this.webView, "下载");
                        break;
                    case 9:
                        OnlineWebView.___7(this.webView, "安装");
                        break;
                }
            }
        }
    }
}
