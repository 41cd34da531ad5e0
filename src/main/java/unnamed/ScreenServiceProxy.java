/*
 * Binder client proxy with two remote calls that write the same arguments in the same order, a
 * wrapper binder, a string, an int and an extra binder, then transact with codes 2 and 3. Each
 * reads a strong binder from the reply, converts it to RemoteModule and recycles the reply. The
 * argument order must match what the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ScreenServiceProxy extends BaseProxy {
  public ScreenServiceProxy(IBinder iBinder, String interfaceName) {
    super(iBinder, interfaceName);
  }

  public final RemoteModule callRemote(ObjectWrapper wrapper, String name, int value, ObjectWrapper extra) throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    ParcelHelper.writeBinder(data, extra);
    Parcel reply = transact(data, 2);
    RemoteModule asInterface = RemoteModule.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return asInterface;
  }

  public final RemoteModule callWithPayload(ObjectWrapper wrapper, String name, int value, ObjectWrapper extra) throws RemoteException {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    ParcelHelper.writeBinder(data, extra);
    Parcel reply = transact(data, 3);
    RemoteModule asInterface = RemoteModule.Stub.asInterface(reply.readStrongBinder());
    reply.recycle();
    return asInterface;
  }
}
