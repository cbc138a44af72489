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
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(interfaceName);
			return true;
		case 1:
			data.enforceInterface(interfaceName);
			final boolean rval_login = this.login(data.readString(), data.readString(), data.readString(), data.readString());
			reply.writeNoException();
			reply.writeInt((rval_login) ? 1 : 0);
			return true;
		case 2:
			data.enforceInterface(interfaceName);
			final boolean rval_register = this.register(data.readString(), data.readString(), data.readString());
			reply.writeNoException();
			reply.writeInt((rval_register) ? 1 : 0);
			return true;
		case 3:
			data.enforceInterface(interfaceName);
			final boolean rval_isInstalled = this.isInstalled(data.readString());
			reply.writeNoException();
			reply.writeInt((rval_isInstalled) ? 1 : 0);
			return true;
		case 4:
			data.enforceInterface(interfaceName);
			final String rval_queryValue = this.queryValue(data.readString());
			reply.writeNoException();
			reply.writeString(rval_queryValue);
			return true;
		case 5:
			data.enforceInterface(interfaceName);
			final String rval_getName = this.getName();
			reply.writeNoException();
			reply.writeString(rval_getName);
			return true;
		case 6:
			data.enforceInterface(interfaceName);
			final String rval_getVersion = this.getVersion();
			reply.writeNoException();
			reply.writeString(rval_getVersion);
			return true;
		default:
			return super.onTransact(code, data, reply, flags);
		}
	}

	final static String interfaceName = "com.qihoo.psdk.remote.IQRemoteService";
}
