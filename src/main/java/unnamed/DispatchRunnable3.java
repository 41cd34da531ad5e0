/*
 * Runnable with two jobs chosen by kind. Kind 0 delivers each queued event to its paired listener
 * in list order, then notifies every callback of the dispatch state. Any other kind passes the
 * stored value to the consumer that the holder returns.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object source;
    public final Object target;

    public DispatchRunnable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                for (Pair pair : (ArrayList<Pair>) this.source) {
                    ((EventDispatcher.Listener) pair.first).onEvent((DispatchEvent) pair.second);
                }
                for (DispatchState.Callback callback : (ArrayList<DispatchState.Callback>) ((DispatchState) this.target).callbacks) {
                    callback.onDispatched();
                }
                return;
            default:
                ((ConsumerHost.Holder) this.source).getConsumer().accept((ConsumedValue) this.target);
                return;
        }
    }
}
