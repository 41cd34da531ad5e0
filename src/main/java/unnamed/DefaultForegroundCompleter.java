/*
 * Completer resolver that fails the future at once with an IllegalStateException and returns a
 * debug label; it also holds two static helpers, one chaining three strings into a StringBuilder
 * and one returning an unmodifiable copy of a HashMap.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DefaultForegroundCompleter implements CallbackToFutureAdapter.Resolver {
    public static StringBuilder appendAll(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static Map unmodifiableCopy(HashMap map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer aVar) {
        aVar.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }
}
