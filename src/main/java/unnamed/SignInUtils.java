/*
 * Clears cached sign-in data and then the stored sign-in state.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

public final class SignInUtils {
    public static final Logger2 LOGGER = new Logger2("GoogleSignInCommon");

    public static void clearSignInState(Context context) {
        ClearCacheHelper.getInstance(context).clear();
        Set<SignInListenerSet> set = SignInListenerSet.listeners;
        // Only acquires and releases the set's monitor before iterating it.
        synchronized (set) {
        }
        Iterator<SignInListenerSet> it = set.iterator();
        // Any registered listener makes this throw UnsupportedOperationException after the cache
        // is cleared. So SignInStore.clearAll runs only when the set is empty.
        if (it.hasNext()) {
            it.next().getClass();
            throw new UnsupportedOperationException();
        }
        SignInStore.clearAll();
    }
}
