/*
 * Builds a signed GET request from device, carrier and screen data for the adapter's ad type,
 * fetches the JSON answer, and turns the parsed ad into an HTML snippet. That snippet is then
 * posted to the handler that a(adapter) supplies, wrapped in an AdLoadRunnable. Every failure
 * path, including a missing activity, an empty or non-100 response, a missing ad field, an unknown
 * ad_type, a null handler or any exception, reports through a(adapter, false) and stops. The
 * network call is synchronous, so run() blocks the thread that runs it.
 */
package app.ads;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.adsmogo.adapters.api.BeiJingMobileInterstitialApiAdapter;
import com.adsmogo.controller.AdsMogoNetWorkHelper;
import com.adsmogo.util.AdsMogoScreenCalc;
import com.adsmogo.util.GetUserInfo;
import com.adsmogo.util.L;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

public final class BeiJingMobileAdRequester implements Runnable {
   private BeiJingMobileInterstitialApiAdapter adapter;

   public BeiJingMobileAdRequester(BeiJingMobileInterstitialApiAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public final void run() {
      // a(adapter) supplies both the activity reference used here and the handler used at the end.
      // A missing reference or a collected activity fails at once.
      WeakReference activityReference = BeiJingMobileInterstitialApiAdapter.a(this.adapter).getActivityReference();
      if(activityReference == null) {
         BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
      } else {
         Activity activity = (Activity)activityReference.get();
         if(activity == null) {
            BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
         } else {
            try {
               String key = this.adapter.getRation().key;
               String packageName = GetUserInfo.getPackageName(activity);
               String imei = GetUserInfo.getImei(activity);
               // map the carrier name to the API's operator code
               String operator = GetUserInfo.getProvidersName(activity);
               // Carrier names are matched exactly, and any other name maps to "4".
               if(operator.equals("中国移动")) {
                  operator = "1";
               } else if(operator.equals("中国联通")) {
                  operator = "2";
               } else if(operator.equals("中国电信")) {
                  operator = "3";
               } else {
                  operator = "4";
               }

               String adSpaceType = "1";
               String ipAddress = GetUserInfo.getIpAddress();
               String osVersion = Build.VERSION.RELEASE;
               // These defaults (space type "1", 480x700) stay in effect for every ad type other
               // than 2 and 128.
               String adWidth = "480";
               String adHeight = "700";
               // Type 2 asks for a 320x50 slot. Type 128 asks for 780x400 in landscape or 480x700
               // in portrait, with space type "2".
               if(BeiJingMobileInterstitialApiAdapter.b(this.adapter).getAdType() == 2) {
                  adSpaceType = "1";
                  adWidth = "320";
                  adHeight = "50";
               } else if(BeiJingMobileInterstitialApiAdapter.b(this.adapter).getAdType() == 128) {
                  if(AdsMogoScreenCalc.getScreenIsHorizontal(activity)) {
                     adWidth = "780";
                     adHeight = "400";
                  } else {
                     adWidth = "480";
                     adHeight = "700";
                  }

                  adSpaceType = "2";
               }

               String timestamp = new Date().getTime() + "";
               String density = AdsMogoScreenCalc.getDensity(activity) + "";
               String screenWidth = "";
               String screenHeight = "";
               // If the returned array has fewer than two entries, pw and ph are sent as empty
               // strings.
               int[] widthAndHeight = AdsMogoScreenCalc.getWidthAndHeight(activity);
               if(widthAndHeight.length > 1) {
                  screenWidth = widthAndHeight[0] + "";
                  screenHeight = widthAndHeight[1] + "";
               }

               // The map holds the same values as the URL and is used only to compute the
               // signature.
               HashMap params = new HashMap();
               params.put("key", "mogo");
               params.put("plat", "3");
               params.put("appid", key);
               params.put("packagename", packageName);
               params.put("uuid", imei);
               params.put("client", "1");
               params.put("operator", operator);
               params.put("adspacetype", adSpaceType);
               params.put("ip", ipAddress);
               params.put("os_version", osVersion);
               params.put("aw", adWidth);
               params.put("ah", adHeight);
               params.put("timestamp", timestamp);
               params.put("density", density);
               params.put("pw", screenWidth);
               params.put("ph", screenHeight);
               String sign = BeiJingMobileInterstitialApiAdapter.a(params, "mogo");
               // The argument order must match the placeholders in the adapter's template a. The
               // signature goes between timestamp and density, while the key and platform are the
               // fixed "mogo" and "3".
               String requestUrl = String.format(this.adapter.a, new Object[]{"mogo", "3", key, packageName, imei, "1", operator, adSpaceType, ipAddress, osVersion, adWidth, adHeight, timestamp, sign, density, screenWidth, screenHeight});
               L.d("AdsMOGO SDK", "BeiJingMobile api reurl:" + requestUrl);
               AdsMogoNetWorkHelper networkHelper = new AdsMogoNetWorkHelper(BeiJingMobileInterstitialApiAdapter.b());
               String response = networkHelper.getContentByGetType(requestUrl);
               L.i("AdsMOGO SDK", "BeiJingMobile api htmlStr:" + response);
               // A null or empty body fails without parsing.
               if(TextUtils.isEmpty(response)) {
                  BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                  L.e("AdsMOGO SDK", "BeiJingMobile api htmlStr is null");
               } else {
                  // getString throws if the body is not JSON or has no status, and the catch below
                  // turns that into failure. Only the exact string "100" goes on.
                  String status = (new JSONObject(response)).getString("status");
                  if(!status.equals("100")) {
                     BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                     L.e("AdsMOGO SDK", "BeiJingMobile api status is not 100  status == " + status);
                  } else {
                     // Parses the response and stores the result in the adapter, where c(adapter)
                     // reads it back. A null result means failure.
                     BeiJingMobileInterstitialApiAdapter.a(this.adapter, BeiJingMobileInterstitialApiAdapter.a(this.adapter, response));
                     if(BeiJingMobileInterstitialApiAdapter.c(this.adapter) == null) {
                        BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                     } else {
                        // A shared header sets the UTF-8 charset and zero padding and margin.
                        // Cases 1, 2 and 4 append to it, while case 3 replaces it.
                        String html = "<meta http-equiv=\'Content-Type\' content=\'text/html; charset=UTF-8\' /><style type=\'text/css\'>*{padding:0px;margin:0px;} a:link{text-decoration:none;}</style>";
                        switch(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getAd_type()) {
                        // Type 1 needs both a link and an image. Ad type 2 gets a fixed 320x50
                        // image, and type 128 gets one sized 100% by 100%. Any other ad type
                        // delivers only the header.
                        case 1:
                           if(!TextUtils.isEmpty(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getUrl()) && !TextUtils.isEmpty(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getImg())) {
                              if(BeiJingMobileInterstitialApiAdapter.b(this.adapter).getAdType() == 2) {
                                 // The onload and onerror handlers call methods on a page-side
                                 // object named javaScriptInterface to report whether the image
                                 // loaded.
                                 String adHtml = String.format("<a href=\'%s\'><img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\"  width=\'320\' height=\'50\' src=\'%s\'></img></a>", new Object[]{BeiJingMobileInterstitialApiAdapter.c(this.adapter).getUrl(), BeiJingMobileInterstitialApiAdapter.c(this.adapter).getImg()});
                                 html = html + adHtml;
                              } else if(BeiJingMobileInterstitialApiAdapter.b(this.adapter).getAdType() == 128) {
                                 String adHtml = String.format("<a href=\'%s\'><img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\"  width=\'%s\' height=\'%s\' src=\'%s\'></img></a>", new Object[]{BeiJingMobileInterstitialApiAdapter.c(this.adapter).getUrl(), "100%", "100%", BeiJingMobileInterstitialApiAdapter.c(this.adapter).getImg()});
                                 html = html + adHtml;
                              }
                              break;
                           } else {
                              BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                              return;
                           }
                        // Type 2 needs an icon and text. It draws a 44x44 icon beside the text on
                        // a 320x50 bar whose colour is "#" plus the response's background colour.
                        case 2:
                           if(!TextUtils.isEmpty(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getIconurl()) && !TextUtils.isEmpty(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getAdtext())) {
                              String adHtml = String.format("<div style=\'width:320px;height:50px;background-color:%s\'><a href=\'www.baidu.com\'><img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\" style=\'width:44px;height:44px;float:left;padding-bottom:3; padding-left:3; padding-right:6; padding-top:3;\' src=\'%s\'></img> <table width=\"267\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\" ><tr height=\"50\"><td height=\"50\"align=\"left\" >%s</td></tr></table></a></div>", new Object[]{"#" + BeiJingMobileInterstitialApiAdapter.c(this.adapter).getBackgroundcolor(), BeiJingMobileInterstitialApiAdapter.c(this.adapter).getIconurl(), BeiJingMobileInterstitialApiAdapter.c(this.adapter).getAdtext()});
                              html = html + adHtml;
                              break;
                           } else {
                              BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                              return;
                           }
                        // Type 3 needs a non-empty body, which is used as the whole page without
                        // the header.
                        case 3:
                           if(TextUtils.isEmpty(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getBody())) {
                              BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                              return;
                           }

                           html = BeiJingMobileInterstitialApiAdapter.c(this.adapter).getBody();
                           break;
                        // Type 4 needs only an image, which is shown at a fixed 320x50.
                        case 4:
                           if(TextUtils.isEmpty(BeiJingMobileInterstitialApiAdapter.c(this.adapter).getImg())) {
                              BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                              return;
                           }

                           String imageHtml = String.format("<a href=\'www.baidu.com\'><img onerror=\"window.javaScriptInterface.adsmogoImageOnError();\" onload=\"window.javaScriptInterface.adsmogoImageOnload();\" width=\'320\' height=\'50\' src=\'%s\'></img></a>", new Object[]{BeiJingMobileInterstitialApiAdapter.c(this.adapter).getImg()});
                           html = html + imageHtml;
                           break;
                        default:
                           BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                           return;
                        }

                        // The handler is checked only after the HTML is built, and a null handler
                        // fails.
                        Handler handler = BeiJingMobileInterstitialApiAdapter.a(this.adapter).getHandler();
                        if(handler == null) {
                           BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
                           L.e("AdsMOGO SDK", "BeiJingMobile api handler is null");
                           return;
                        }

                        // The page is handed to the handler's thread, so loading happens there and
                        // not on the thread running this request.
                        handler.post(new AdLoadRunnable(this.adapter, html));
                     }
                  }
               }
            } catch (Exception e) {
               // Network, JSON and formatting errors all end here as a logged failure.
               e.printStackTrace();
               L.e("AdsMOGO SDK", "BeiJingMobile api RequestAd error : " + e.getMessage());
               BeiJingMobileInterstitialApiAdapter.a(this.adapter, false);
            }
         }
      }
   }
}
