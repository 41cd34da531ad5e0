package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final PreferenceStore scope;

    public PreferenceChangeListener(PreferenceStore preferenceStore) {
        this.scope = preferenceStore;
    }

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String str) {
        // Each change starts a new coroutine in the store's scope with the changed key and
        // preferences; this callback returns without waiting for it.
        CoroutineLauncher.launch(this.scope, null, null,
                new ListenerCollector(str, this.scope, sharedPreferences, null), 3);
    }
}
