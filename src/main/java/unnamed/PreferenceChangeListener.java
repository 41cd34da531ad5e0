/*
 * Turns shared-preference change callbacks into coroutine work inside a producer scope. Each
 * change launches a new coroutine in that scope, which collects a ListenerCollector built from the
 * changed key, the scope and the preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProducerScope;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final ProducerScope<String> scope;

    public PreferenceChangeListener(ProducerScope<String> preferenceStore) {
        this.scope = preferenceStore;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String str) {
        // launch returns without waiting, so the callback finishes at once and several changes can
        // have collectors running together.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (coroutineScope, continuation) -> new AccessTokenFlow.ListenerCollector(str, this.scope, sharedPreferences).collect(continuation));
    }
}
