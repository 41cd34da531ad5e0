/*
 * Exposes one boolean flag that defaults to false; it is created once at class load through a
 * FlagFactory on the FlagSource content URI, and isEnabled unboxes its value on every call.
 */
package unnamed;

import android.net.Uri;

public final class MeasurementFlagHolder implements AnalyticsFixFlags {

    public static final FlagValue updateWithAnalyticsFix;

    static {
        Uri uri = FlagSource.contentUri();
        updateWithAnalyticsFix = new FlagFactory(uri, true, true).createBoolean("measurement.collection.service.update_with_analytics_fix", false);
    }

    @Override // unnamed.AnalyticsFixFlags
    public final boolean isEnabled() {
        return ((Boolean) updateWithAnalyticsFix.get()).booleanValue();
    }
}
