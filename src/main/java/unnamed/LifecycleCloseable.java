/*
 * A Closeable whose close is marked to run on the ON_DESTROY lifecycle event.
 */
package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, LifecycleWatcher, ManagedResource {
	@Override
	@LifecycleCallback(ComponentLifecycle.Event.ON_DESTROY)
	void close();
}
