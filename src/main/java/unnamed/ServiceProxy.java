/*
 * Binder proxy that passes its IBinder and string straight to BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends BinderProxyBase {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
