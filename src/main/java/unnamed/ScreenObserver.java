/*
 * Service component that owns three listeners bound to itself and a main-thread handler created on
 * demand. initializeOnStart returns false. ensureHandler first runs ensureInitialized and then
 * creates the handler at most once.
 */
package unnamed;

import android.os.Looper;

public final class ScreenObserver extends ServiceComponent {
    public boolean enabled = true;
    public final ForegroundListener foregroundListener = new ForegroundListener(this);
    public final SessionListener sessionListener = new SessionListener(this);
    public final TimeoutListener timeoutListener = new TimeoutListener(this);
    public MainHandler handler;

    public ScreenObserver(TaskOwner taskOwner) {
        super(taskOwner);
    }

    @Override
    public final boolean initializeOnStart() {
        return false;
    }

    public final void ensureHandler() {
        ensureInitialized();
        if (this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper());
        }
    }
}
