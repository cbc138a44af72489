/*
 * Posts one event report for an adapter on a worker thread and logs the outcome. run builds an
 * HTTP client whose connect and read timeouts both come from AXdXuXuAdapter.a(). It sends the
 * parameters that AXdXuXuAdapter.a builds for the event as a UTF-8 form POST to the address from
 * AXdXuXuAdapter.g. Only a status 200 with a non-empty body is parsed as JSON. A "result" of "0"
 * is logged as accepted, and any other value as refused. Nothing is returned or retried, and every
 * failure ends in a log line.
 */
package app.ads;

import android.text.TextUtils;

import com.adsmogo.adapters.api.AXdXuXuAdapter;
import com.adsmogo.util.L;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class EventReportTask implements Runnable {
   private String event = null;
   private AXdXuXuAdapter adapter = null;

   public EventReportTask(AXdXuXuAdapter adapter, String event) {
      this.adapter = adapter;
      this.event = event;
   }

   @Override
   public final void run() {
      BasicHttpParams httpParams = new BasicHttpParams();
      HttpConnectionParams.setConnectionTimeout(httpParams, AXdXuXuAdapter.a());
      HttpConnectionParams.setSoTimeout(httpParams, AXdXuXuAdapter.a());
      HttpClient httpClient = new DefaultHttpClient(httpParams);
      // With no address the task only logs and returns, and no request is built.
      if(TextUtils.isEmpty(AXdXuXuAdapter.g(this.adapter))) {
         L.w("AdsMOGO SDK", " request Fail at URl err:" + AXdXuXuAdapter.g(this.adapter));
      } else {
         HttpPost httpPost = new HttpPost(AXdXuXuAdapter.g(this.adapter));
         ArrayList params = AXdXuXuAdapter.a(this.adapter, this.event);

         try {
            httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            HttpResponse response = httpClient.execute(httpPost);
            if(response.getStatusLine().getStatusCode() != 200) {
               L.e("AdsMOGO SDK", "aduu send  evttype：" + this.event + ", not 200");
            } else {
               L.v("AdsMOGO SDK", "aduu send evttype：" + this.event + " ,StatusCode: 200");
               String content = EntityUtils.toString(response.getEntity());
               if(TextUtils.isEmpty(content)) {
                  L.e("AdsMOGO SDK", "aduu send  evttype：" + this.event + ",return null");
                  return;
               }

               JSONObject jsonObject = new JSONObject(content);
               // A reply without a "result" key, or with it set to JSON null, passes with no log
               // line.
               if(!jsonObject.isNull("result")) {
                  String result = jsonObject.getString("result");
                  if(result.equals("0")) {
                     L.v("AdsMOGO SDK", "aduu send  evttype：" + this.event + ", return ok");
                  } else {
                     L.e("AdsMOGO SDK", "aduu send  evttype：" + this.event + ", return no");
                  }
               }
            }
         } catch (Exception e) {
            // Encoding, network and JSON errors all arrive here, so a malformed reply is only
            // logged and never thrown to the caller.
            L.e("AdsMOGO SDK", "aduu send  evttype：" + this.event + ", err:" + e);
         }

      }
   }
}
