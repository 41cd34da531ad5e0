/*
 * Passes an IBinder and a string straight to BaseBinderProxy and adds no behavior of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceProxy extends BaseBinderProxy {
    public BinderServiceProxy(IBinder binder, String str) {
        super(binder, str);
    }
}
