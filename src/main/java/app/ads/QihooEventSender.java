/*
 * Static helpers that send ad events and share appContext and lastLoadTime across calls.
 * queueEvent wraps a name, timestamp and parameter map in an EventEntity and passes it to
 * DownApkManager.handleEvent. startEventService packs the name and each parameter into an Intent
 * for QEventService. Both run StatLogger.init with the caller's context while no shared context is
 * set; setContext and setService fill that context.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamead.event.QEventService;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class QihooEventSender
{
  public static Context appContext = null;
  /**
   * Time in milliseconds of the last app-load event passed to the service; its starting value of 0
   * lets the first one through.
   */
  private static long lastLoadTime = 0L;

  /**
   * When no app context is set yet, StatLogger.init is run with the caller's context first.
   */
  public static void queueEvent(Context paramContext, String paramString, Map paramHashMap)
  {
    if (appContext == null)
      StatLogger.init(paramContext);
    EventEntity localEventEntity = new EventEntity();
    localEventEntity.name = paramString;
    localEventEntity.timestamp = EventUtils.getTimestamp();
    localEventEntity.params = paramHashMap;
    DownApkManager.handleEvent(localEventEntity);
  }

  public static void setContext(Context paramContext)
  {
    appContext = paramContext;
  }

  public static void startEventService(Context paramContext, String paramString, HashMap paramHashMap)
  {
    if (appContext == null)
      StatLogger.init(paramContext);
    EventEntity localEventEntity = new EventEntity(paramString, paramHashMap);
    Intent localIntent = new Intent(paramContext, QEventService.class);
    localIntent.setAction("qihoo.ad.event");
    localIntent.putExtra("qhId", localEventEntity.name);
    // Each key and value must be a String, or the casts throw ClassCastException. A null map adds
    // no extras.
    if (localEventEntity.params != null)
    {
      Iterator localIterator = localEventEntity.params.entrySet().iterator();
      while (localIterator.hasNext())
      {
        Map.Entry localEntry = (Map.Entry)localIterator.next();
        localIntent.putExtra((String)localEntry.getKey(), (String)localEntry.getValue());
      }
    }
    long l;
    // app load events are sent at most once every 30 minutes
    if ("360ad_app_load".equals(paramString))
    {
      // For example, a load at time t followed by another 20 minutes later (1,200,000 ms) drops
      // the second one. A load 31 minutes after t is sent and resets lastLoadTime. A dropped load
      // does not move lastLoadTime forward.
      l = new Date().getTime();
      if (l - lastLoadTime > 1800000L)
      {
        lastLoadTime = l;
        paramContext.startService(localIntent);
        return;
      }
    }
    else
    {
      paramContext.startService(localIntent);
    }
  }

  /**
   * The service becomes the shared context, so later sends skip the StatLogger.init fallback.
   */
  public static void setService(QEventService paramQEventService)
  {
    appContext = paramQEventService;
    StatLogger.init(paramQEventService);
  }
}
