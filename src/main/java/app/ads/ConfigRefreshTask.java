/*
 * Runnable that reloads ad configuration into the shared b_2 instance, reading and overwriting its
 * fields. It fetches the config center from c_2, builds one of two chains of loader objects that
 * are linked through their b fields and always end in a new f, and starts each chain at its head.
 * It then either schedules a splash follow-up or, when configuration data exists, signals that ads
 * may load.
 */
package app.ads;

import com.adsmogo.controller.adsmogoconfigsource.a.a;
import com.adsmogo.controller.adsmogoconfigsource.b_2;
import com.adsmogo.util.AdsMogoUtil;
import com.adsmogo.util.L;
import com.adsmogo.util.d;

public final class ConfigRefreshTask implements Runnable {
	final b_2 configSource;

	public ConfigRefreshTask(b_2 adsmogoconfigsource) {
		configSource = adsmogoconfigsource; // 广告配置源
	}

	@Override
	public void run() {
		// With no c_2 there is nothing to fetch from, so the task stops before any other field is
		// touched.
		if (configSource.c_2 == null) {
			L.e("AdsMOGO SDK",
					"AdsMogoConfigSource refreshConfig adsMogoConfigInterface is null");
			return;
		}

		// 获取广告的配置中心实体对象，包括所有配置请求获得的数据
		configSource.a = configSource.c_2.getAdsMogoConfigCenter();
		if (configSource.a == null) {
			L.e("AdsMOGO SDK", "configCenter is null");
			return;
		}
		// 判断广告的模式：是否是快速模式
		if (configSource.a.isExpressMode()) {
			L.i("AdsMOGO SDK", "ad is expressModel");
			configSource.g = new a(
					configSource.c_2);
			configSource.h = new com.adsmogo.controller.adsmogoconfigsource.a.b(
					configSource.c_2);
			configSource.i = new com.adsmogo.controller.adsmogoconfigsource.a.e(
					configSource.c_2);
			configSource.j = new com.adsmogo.controller.adsmogoconfigsource.f(
					configSource.c_2);
			// The links from g to h to i to j are all wired before g.a() starts the chain at its
			// head.
			configSource.g.b = configSource.h;
			configSource.h.b = configSource.i;
			configSource.i.b = configSource.j;
			configSource.g.a();
		} else {
			L.i("AdsMOGO SDK", "ad not is expressModel");
			configSource.d = new com.adsmogo.controller.adsmogoconfigsource.b.a(
					configSource.c_2);
			configSource.e = new com.adsmogo.controller.adsmogoconfigsource.b.b(
					configSource.c_2);
			configSource.f = new com.adsmogo.controller.adsmogoconfigsource.b.c(
					configSource.c_2);
			configSource.j = new com.adsmogo.controller.adsmogoconfigsource.f(
					configSource.c_2);
			// Same ordering for the other mode: d to e to f to j, then started from d.
			configSource.d.b = configSource.e;
			configSource.e.b = configSource.f;
			configSource.f.b = configSource.j;
			configSource.d.a();
		}
		// 判断是否为开屏广告，开启定时器
		if (configSource.a.getAdType() == 32
				&& AdsMogoUtil.a) {
			// The new SplashConfigTask wraps this task and goes to b_2.a before b_2.d's value is
			// scheduled with a 1000 ms delay.
			b_2.a(configSource, new SplashConfigTask(this));
			b_2.c(configSource).schedule(
					b_2.d(configSource), 1000L);
		} else {
			L.i("AdsMOGO SDK", "get config ok");
			L.i("AdsMOGO SDK", "configList size:"
					+ configSource.a.adsMogoConfigDataList.a());
			if (configSource.a.adsMogoConfigDataList.a() > 0) {
				configSource.a(configSource);
				configSource.c_2.isReadyLoadAd();
				// 当前config数据中捕获到了崩溃信息
				L.d("AdsMOGO SDK", "crash cl:"+configSource.a.adsMogoConfigDataList.getCurConfigData().getExtra().cl);
				if (configSource.a.adsMogoConfigDataList.getCurConfigData().getExtra().cl) {
					d.a(configSource.b(configSource).getApplicationContext(), configSource.a.getAppid());
				}
			} else {
				if (configSource.a.getAdType() != 32) {
					configSource.e(configSource);
				} else {
					configSource.c_2.isSplashNotGetInfo();
				}
			}
		}
	}
}
