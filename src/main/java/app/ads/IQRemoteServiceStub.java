/*
 * Server-side binder stub for IQRemoteService. The constructor attaches this object under the
 * interface descriptor. asInterface returns the local object within the same process, or wraps a
 * foreign binder in RemoteServiceProxy. onTransact turns each transaction code into a call on the
 * abstract methods and writes the result back into the reply.
 */
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IQRemoteServiceStub extends Binder implements IQRemoteService {
	public IQRemoteServiceStub() {
		this.attachInterface(this, "com.qihoo.psdk.remote.IQRemoteService");
	}

	/**
	 * A null binder gives null. queryLocalInterface finds a match only for a binder in this
	 * process, so callers in other processes get a proxy.
	 */
	public static IQRemoteService asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface in = obj.queryLocalInterface("com.qihoo.psdk.remote.IQRemoteService");
		if (in != null && in instanceof IQRemoteService) {
			return (IQRemoteService) in;
		}
		return new RemoteServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes 1 to 6 map to register, heartbeat, isRegistered, getRegisterTime, getDeviceId and
		// getServer. The arguments are read in the same order the caller wrote them.
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(interfaceName);
			return true;
		case 1:
			data.enforceInterface(interfaceName);
			final boolean rval_register = this.register(data.readString(), data.readString(), data.readString(), data.readString());
			reply.writeNoException();
			// Booleans travel as an int: 1 for true, 0 for false.
			reply.writeInt((rval_register) ? 1 : 0);
			return true;
		case 2:
			data.enforceInterface(interfaceName);
			final boolean rval_heartbeat = this.heartbeat(data.readString(), data.readString(), data.readString());
			reply.writeNoException();
			reply.writeInt((rval_heartbeat) ? 1 : 0);
			return true;
		case 3:
			data.enforceInterface(interfaceName);
			final boolean rval_isRegistered = this.isRegistered(data.readString());
			reply.writeNoException();
			reply.writeInt((rval_isRegistered) ? 1 : 0);
			return true;
		case 4:
			data.enforceInterface(interfaceName);
			final String rval_getRegisterTime = this.getRegisterTime(data.readString());
			reply.writeNoException();
			reply.writeString(rval_getRegisterTime);
			return true;
		case 5:
			data.enforceInterface(interfaceName);
			final String rval_getDeviceId = this.getDeviceId();
			reply.writeNoException();
			reply.writeString(rval_getDeviceId);
			return true;
		case 6:
			data.enforceInterface(interfaceName);
			final String rval_getServer = this.getServer();
			reply.writeNoException();
			reply.writeString(rval_getServer);
			return true;
		// Unknown codes fall through to Binder's default handling.
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

	final static String interfaceName = "com.qihoo.psdk.remote.IQRemoteService";
}
