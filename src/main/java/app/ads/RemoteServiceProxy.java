/*
 * Client-side Binder proxy for a remote service. Each method writes the interface token and its
 * string arguments into a fresh Parcel, calls transact on the stored IBinder with its own
 * transaction code and flag 0, then reads the reply. Three methods return a boolean decoded from
 * an int and three return a string. Both parcels are recycled in a finally block, so they return
 * to the pool even when transact or readException throws.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class RemoteServiceProxy implements IQRemoteService {
   private IBinder remote;

   RemoteServiceProxy(IBinder binder) {
      this.remote = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }

   @Override
   public final String getServer() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         // The remote stub checks this token before it reads any arguments, so the string must
         // match the service's descriptor exactly.
         data.writeInterfaceToken("com.qihoo.psdk.remote.IQRemoteService");
         // Transaction codes must match the service's numbering; this proxy uses 1 for register
         // through 6 for getServer.
         this.remote.transact(6, data, reply, 0);
         // Rethrows an exception that the remote side wrote into the reply, before any result is
         // read.
         reply.readException();
         result = reply.readString();
      } finally {
         // The reply is recycled before the data parcel; neither may be used once the method
         // returns.
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final String getRegisterTime(String appId) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.qihoo.psdk.remote.IQRemoteService");
         data.writeString(appId);
         this.remote.transact(4, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final String getDeviceId() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         data.writeInterfaceToken("com.qihoo.psdk.remote.IQRemoteService");
         this.remote.transact(5, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final boolean isRegistered(String appId) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken("com.qihoo.psdk.remote.IQRemoteService");
         data.writeString(appId);
         this.remote.transact(3, data, reply, 0);
         reply.readException();
         // Any non-zero int reads as true, and zero as false.
         result = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final boolean heartbeat(String appId, String packageName, String extra) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken("com.qihoo.psdk.remote.IQRemoteService");
         data.writeString(appId);
         data.writeString(packageName);
         data.writeString(extra);
         this.remote.transact(2, data, reply, 0);
         reply.readException();
         result = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }

   @Override
   public final boolean register(String appId, String packageName, String registerId, String deviceId) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      boolean result;
      try {
         data.writeInterfaceToken("com.qihoo.psdk.remote.IQRemoteService");
         data.writeString(appId);
         data.writeString(packageName);
         data.writeString(registerId);
         data.writeString(deviceId);
         // The four strings go in this order: app id, package name, register id, device id. Changing the
         // order here without the remote side would silently swap fields.
         this.remote.transact(1, data, reply, 0);
         reply.readException();
         result = reply.readInt() != 0;
      } finally {
         reply.recycle();
         data.recycle();
      }

      return result;
   }
}
