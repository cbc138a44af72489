/*
 * Answers remote-service queries from the shared route table RemoteSession.m_routes, keyed by app
 * id, and from ServerConfig, and forwards heartbeat and register calls to RemoteSession. Apps with
 * no route get "" or false.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.qihoo.psdk.remote.QRemoteService;

public final class RemoteServiceImpl extends IQRemoteServiceStub {

	Context context = null;
	
	public RemoteServiceImpl(QRemoteService service) {
		this.context = service;
	}

	@Override
	public String getServer() {
		// Returns "host:port", for example "h:80", or "" when no host is set.
		return TextUtils.isEmpty(ServerConfig.getHost()) ? ""
				: new StringBuilder(String.valueOf(ServerConfig.getHost()))
						.append(":").append(ServerConfig.getPort()).toString();
	}

	@Override
	public String getRegisterTime(String appId) {
		String value = "";
		Route item = RemoteSession.m_routes.get(appId);
		if (item != null) {
			value = item.registerTime;
		}
		return value;
	}

	@Override
	public String getDeviceId() {
		return TimeUtil.getDeviceId(context);
	}

	@Override
	public boolean isRegistered(String appId) {
		boolean enable = false;
		Route item = RemoteSession.m_routes.get(appId);
		if (item != null) {
			enable = item.enabled;
			// A route marked enabled still reports false while no network is available.
			if (!PackageUtils.isNetworkAvailable(context))
				enable = false;
		}
		return enable;
	}

	@Override
	public boolean heartbeat(String appId, String packageName, String extra) {
		// The extra argument is not passed on; register likewise passes no deviceId.
		return RemoteSession.sendHeartbeat(context, appId, packageName);
	}

	@Override
	public boolean register(String appId, String packageName, String registerId, String deviceId) {
		return RemoteSession.sendRegister(context, appId, packageName, registerId);
	}

}
