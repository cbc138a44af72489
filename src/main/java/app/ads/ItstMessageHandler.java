/*
 * Handler that receives an interstitial fetch result as a Message and applies it to its
 * AdItstController. A message with what 1 carries a Bundle holding the ad type and an AdMaterial.
 * If both are present and the material has HTML, the material is stored on the controller, its
 * HTML is rewritten through Utils.getMraidCretive, and the listener is told an ad arrived. A
 * message with what 2 reports failure, and other codes are ignored.
 */
package app.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.adsmogo.ycm.android.ads.base.AdMaterial;
import com.adsmogo.ycm.android.ads.controller.AdItstController;
import com.adsmogo.ycm.android.ads.util.Utils;

public final class ItstMessageHandler extends Handler
{
  private AdItstController controller = null;

  private ItstMessageHandler(AdItstController paramAdItstController)
  {
    this.controller = paramAdItstController;
  }

  public ItstMessageHandler(AdItstController paramAdItstController, byte paramByte)
  {
    this(paramAdItstController);
  }

  public final void handleMessage(Message paramMessage)
  {
    if (paramMessage == null)
      return;
    if (paramMessage.what == 1)
    {
      Bundle localBundle = paramMessage.getData();
      String adType = localBundle.getString("ad_type");
      AdMaterial localAdMaterial = (AdMaterial)localBundle.getSerializable("ad_material");
      // For example, a what-1 message whose ad_type is set but whose HTML is empty fails here,
      // just like a what-2 message.
      if ((adType == null) || (localAdMaterial == null) || (TextUtils.isEmpty(localAdMaterial.getcHtmlData())))
      {
        if (this.controller.mControllerListener != null)
          this.controller.mControllerListener.onFailedToReceiveItstAd();
        return;
      }
      this.controller.mAdMateriadl = localAdMaterial;
      // The material must be stored on the controller first, because the rewrite call reads it
      // from the controller field along with the context and data.
      this.controller.mAdMateriadl.setcHtmlData(Utils.getMraidCretive(this.controller.mContext, this.controller.mAdMateriadl, this.controller.mData));
      if (this.controller.mControllerListener != null)
      {
        // Success is reported only after the HTML has been replaced, so the listener sees the
        // processed creative.
        this.controller.mControllerListener.onReceivedItstAd();
        return;
      }
    }
    else if ((paramMessage.what == 2) && (this.controller.mControllerListener != null))
    {
      this.controller.mControllerListener.onFailedToReceiveItstAd();
    }
  }
}
