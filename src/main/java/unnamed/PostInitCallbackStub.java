/*
 * Binder stub that unpacks incoming post-init callbacks by transaction code and forwards results
 * to the owning client's handler thread. Codes 1 and 3 deliver a result and then null
 * serviceHolder, so a second delivery fails its not-null check. Code 2 reads its arguments and
 * drops them. The cast to PostInitCallback requires every concrete subclass to be one.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public abstract class PostInitCallbackStub extends BaseBinderStub {
  public PostInitCallbackStub(String descriptor) {
    super(descriptor);
  }
  
  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
    // Unknown codes return false without writing a reply.
    if (code != 1) {
      if (code != 2) {
        if (code != 3)
          return false; 
        int connectionId = data.readInt();
        IBinder iBinder = data.readStrongBinder();
        ConnectionInfo info = (ConnectionInfo)ParcelReader.readTypedObject(data, ConnectionInfo.CREATOR);
        // Leftover bytes in the parcel are rejected before any state changes.
        ParcelReader.enforceNoDataAvail(data);
        PostInitCallback callback = (PostInitCallback)this;
        GmsClientBase client = callback.serviceHolder;
        Checks.checkNotNull(client, "onPostInitCompleteWithConnectionInfo can be called only once per call togetRemoteService");
        Checks.requireNonNull(info);
        // The connection info is stored on the client before the result message is posted.
        client.connectionInfo = info;
        if (client.usesClientTelemetry()) {
          ConnectionTelemetryConfig telemetry = info.telemetryConfiguration;
          RootTelemetryConfigManager manager = RootTelemetryConfigManager.getInstance();
          RootTelemetryConfig config;
          if (telemetry == null) {
            config = null;
          } else {
            config = telemetry.rootConfig;
          } 
          // Updates to the shared manager's config are serialised on the manager's lock. A missing
          // root config resets it to the default; otherwise a newer version wins, so current 3
          // with incoming 5 is replaced, but incoming 2 is ignored.
          synchronized (manager) {
            if (config == null) {
              config = RootTelemetryConfigManager.DEFAULT_CONFIG;
              manager.config = config;
            } else {
              RootTelemetryConfig current = manager.config;
              // keep only the newest configuration version
              if (current == null || current.version < config.version)
                manager.config = config; 
            } 
          } 
        } 
        Bundle bundle = info.params;
        Checks.checkNotNull(callback.serviceHolder, "onPostInitComplete can be called only once per call to getRemoteService");
        GmsClientBase holder = callback.serviceHolder;
        PostInitResult result = new PostInitResult(holder, connectionId, iBinder, bundle);
        Handler handler = holder.handler;
        // Message what 1 carries the callback id in arg1, -1 in arg2 and the result as obj, so the
        // result is handled on the handler's thread.
        handler.sendMessage(handler.obtainMessage(1, callback.callbackId, -1, result));
        callback.serviceHolder = null;
      } else {
        data.readInt();
        Bundle bundle = (Bundle)ParcelReader.readTypedObject(data, Bundle.CREATOR);
        ParcelReader.enforceNoDataAvail(data);
        // A stack trace is logged, but the transaction still gets a normal reply.
        Log.wtf("GmsClient", "received deprecated onAccountValidationComplete callback, ignoring", new Exception());
      } 
    } else {
      int connectionId = data.readInt();
      IBinder iBinder = data.readStrongBinder();
      Bundle bundle = (Bundle)ParcelReader.readTypedObject(data, Bundle.CREATOR);
      ParcelReader.enforceNoDataAvail(data);
      PostInitCallback callback = (PostInitCallback)this;
      Checks.checkNotNull(callback.serviceHolder, "onPostInitComplete can be called only once per call to getRemoteService");
      GmsClientBase client = callback.serviceHolder;
      PostInitResult result = new PostInitResult(client, connectionId, iBinder, bundle);
      Handler handler = client.handler;
      handler.sendMessage(handler.obtainMessage(1, callback.callbackId, -1, result));
      callback.serviceHolder = null;
    } 
    // Handled codes reply with no exception and report that they consumed the transaction.
    reply.writeNoException();
    return true;
  }
}
