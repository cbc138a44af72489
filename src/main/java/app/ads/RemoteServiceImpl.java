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
	public String getVersion() {
		return TextUtils.isEmpty(ServerConfig.getHost()) ? ""
				: new StringBuilder(String.valueOf(ServerConfig.getHost()))
						.append(":").append(ServerConfig.getPort()).toString();
	}

	@Override
	public String queryValue(String key) {
		String value = "";
		PopupItem item = (PopupItem) RemoteSession.m_routes.get(key);
		if (item != null) {
			value = item.tag;
		}
		return value;
	}

	@Override
	public String getName() {
		return TimeUtil.getDeviceId(context);
	}

	@Override
	public boolean isInstalled(String pkgName) {
		boolean enable = false;
		PopupItem item = (PopupItem) RemoteSession.m_routes.get(pkgName);
		if (item != null) {
			enable = item.enabled;
			if (!PackageUtils.isNetworkAvailable(context))
				enable = false;
		}
		return enable;
	}

	@Override
	public boolean register(String key, String value, String extra) {
		return RemoteSession.sendHeartbeat(context, key, value);
	}

	@Override
	public boolean login(String key, String value, String data, String extra) {
		return RemoteSession.sendRegister(context, key, value, data);
	}

}
