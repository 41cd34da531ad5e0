/*
 * Reacts to accessibility being switched on or off by refreshing the delegate's cached list of
 * enabled accessibility services.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final androidx.compose.ui.platform.d delegate;

    public AccessibilityStateListener(androidx.compose.ui.platform.d dVar) {
        this.delegate = dVar;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z) {
        androidx.compose.ui.platform.d dVar = this.delegate;
        // Passing -1 asks for services of every feedback type; when accessibility is off, the
        // shared empty list replaces the cached one.
        dVar.k = z ? dVar.g_3.getEnabledAccessibilityServiceList(-1) : EmptyListValue.INSTANCE;
    }
}
