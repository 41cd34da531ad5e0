/*
 * Passes its binder and string straight to BaseBinderProxy and adds no behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

public final class BinderServiceRequest extends BaseBinderProxy {
    public BinderServiceRequest(IBinder binder, String str) {
        super(binder, str);
    }
}
