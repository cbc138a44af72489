/*
 * Plain bundle of a notification, a file, a path and three URL strings carried as the object of a
 * download message.
 */
package app.ads;

import android.app.Notification;

import com.adsmogo.controller.service.UpdateService;

import java.io.File;

final class DownloadInfo
{
  Notification notification;
  String durl;
  String iurl;
  String rurl;
  String path;
  File file;

  DownloadInfo(UpdateService service)
  {
  }
}
