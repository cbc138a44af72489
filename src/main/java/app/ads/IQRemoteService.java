package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface IQRemoteService extends IInterface {
	public abstract boolean register(final String username,
			final String password, final String email) throws RemoteException;

	public abstract boolean isInstalled(final String packageName)
			throws RemoteException;

	public abstract String queryValue(final String appPackageName)
			throws RemoteException;

	public abstract String getName() throws RemoteException;

	public abstract String getVersion() throws RemoteException;

	public abstract boolean login(final String username,
			final String loginPassword, final String appChannelId,
			final String appPackageName) throws RemoteException;
}
