/*
 * Binder interface for a remote registration service. Callers register an app ID with a package, a
 * register ID and a device ID, send heartbeats, ask about registration state and time, and read
 * the device ID and server.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

public interface IQRemoteService extends IInterface {
	public abstract boolean heartbeat(final String appId,
			final String packageName, final String extra) throws RemoteException;

	public abstract boolean isRegistered(final String appId)
			throws RemoteException;

	public abstract String getRegisterTime(final String appId)
			throws RemoteException;

	public abstract String getDeviceId() throws RemoteException;

	public abstract String getServer() throws RemoteException;

	public abstract boolean register(final String appId,
			final String packageName, final String registerId,
			final String deviceId) throws RemoteException;
}
