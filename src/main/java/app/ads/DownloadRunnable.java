/*
 * Background download job for an UpdateService. It prepares the temp directory and the target
 * file, then calls the service's a method to download. It reports through the Message obtained
 * from the service's handler at construction. On success that message has what 0, with a
 * DownloadInfo and the icon id. Otherwise it has what 1, with a failure text in its data bundle.
 */
package app.ads;

import android.app.Notification;
import android.app.PendingIntent;
import android.os.Bundle;
import android.os.Message;

import com.adsmogo.controller.service.UpdateService;

import java.io.File;

public final class DownloadRunnable implements Runnable {
    private UpdateService service;
    private File apkFile;
    private String downloadUrl;
    private PendingIntent pendingIntent;
    private String appName;
    private int iconId;
    private Notification notification;
    private Message message;
    private File tempDir;
    private String durl;
    private String rurl;
    private String iurl;
    private String path;
    
    /**
     * 构造
     */
    public DownloadRunnable(UpdateService service, Notification notification, PendingIntent pendingIntent,
			int iconId, File file, File temp, String downloadUrl, String appName, String durl,
			String rurl, String iurl, String path) {
    	this.service = service;
    	// The message is taken once here and sent at most once in run, on whichever path finishes.
    	this.message = service.e(service).obtainMessage();
    	this.notification = notification;
        this.pendingIntent = pendingIntent;
    	this.iconId = iconId;
        this.apkFile = file;
        this.tempDir = temp; 
        this.downloadUrl = downloadUrl;
        this.appName = appName;
        this.durl = durl;
        this.rurl = rurl;
        this.iurl = iurl;
        this.path = path;
	}

	@Override
	public final void run() {
    	DownloadInfo downloadinfo = new DownloadInfo(this.service);
    	downloadinfo.notification = notification;
    	downloadinfo.file = apkFile;
    	downloadinfo.durl = durl;
    	downloadinfo.rurl = rurl;
    	downloadinfo.iurl = iurl;
    	downloadinfo.path = path;

    	// Success is the default, and each failure path overwrites what with 1 before sending,
    	// keeping obj and arg1.
    	message.what = 0;		
    	message.obj = downloadinfo;
    	message.arg1 = iconId;
    	
    	// A storage setup failure is reported separately from a download failure, each with its
    	// own text under the key faild.
    	try {
    		if(!tempDir.exists()) {
    			tempDir.mkdirs();	
    		}
    		
    		if(!apkFile.exists()) {
    			apkFile.createNewFile();
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		message.what = 1;
			Bundle bundle = new Bundle();
			bundle.putString("faild", "\"" + appName + "\"下载失败，您的SD卡存在异常。");
			message.setData(bundle);
			service.e(service).sendMessage(message);
			return;
    	}
    	
    	try {
    		long size = service.a(downloadUrl, apkFile, notification, iconId, pendingIntent, appName);
    		// A size of zero or less sends no message, so the handler hears nothing in that case.
    		if(size > 0) {
    			service.e(service).sendMessage(message);
    		}
    	} catch (Exception ex) {
    		ex.printStackTrace();
			message.what = 1;
			Bundle bundle = new Bundle();
			bundle.putString("faild", "\"" + appName + "\"下载失败，请确认您的网络连接是否正常。");
			message.setData(bundle);
			service.e(service).sendMessage(message);
            return;
    	}
    }
}
