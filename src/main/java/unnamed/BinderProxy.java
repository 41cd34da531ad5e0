/*
 * Wraps a remote IBinder as a service interface; asBinder hands back that same binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements ServiceInterface, IInterface {
  public final IBinder remote;
  
  public BinderProxy(IBinder binder) {
    this.remote = binder;
  }
  
  public final IBinder asBinder() {
    return this.remote;
  }
}
