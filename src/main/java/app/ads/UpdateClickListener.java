/*
 * Dialog button handler that starts UpdateService with an intent carrying the URL as mogo_link, so
 * the service downloads the file. If starting the service throws, it opens the URL with a VIEW
 * intent instead. Both paths then call the adapter's g.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.adsmogo.adapters.api.AdsMogoS2sAdapter;
import com.adsmogo.controller.service.UpdateService;
import com.adsmogo.util.L;

final class UpdateClickListener
  implements DialogInterface.OnClickListener
{
  private DialogOwner owner;
  private final String url;

  UpdateClickListener(DialogOwner dialogowner, String s)
  {
	owner = dialogowner;
    url = s;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i)
  {
    try
    {
      Intent intent = new Intent(AdsMogoS2sAdapter.f(owner.adapter), UpdateService.class);
      intent.putExtra("mogo_title", "APK");
      intent.putExtra("mogo_link", url);
      intent.putExtra("isAduu", false);
      AdsMogoS2sAdapter.f(owner.adapter).startService(intent);
      AdsMogoS2sAdapter.g(owner.adapter);
      return;
    }
    catch(Exception exception)
    {
    	// The fallback lets the system pick an app that handles VIEW for the URL.
    	L.e("AdsMOGO SDK", "adsmogo not UpdateService");
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");    
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		AdsMogoS2sAdapter.f(owner.adapter).startActivity(intent);
		AdsMogoS2sAdapter.g(owner.adapter);
    }
  }
}
