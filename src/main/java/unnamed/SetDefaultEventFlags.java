/*
 * Exposes two boolean flags, a client dev flag and a service flag. Both are created once in the
 * static block from the URI that FlagSource supplies, and both default to false.
 */
package unnamed;

import android.net.Uri;

public final class SetDefaultEventFlags implements FlagProvider2 {
    public static final FlagValue clientDevFlag;
    public static final FlagValue serviceFlag;

    static {
        Uri uri = FlagSource.getUri();
        // Both flags come from this one factory, so they share its URI and its two true settings.
        FlagFactory factory = new FlagFactory(uri, true, true);
        clientDevFlag = factory.booleanFlag("measurement.set_default_event_parameters_propagate_clear.client.dev", false);
        serviceFlag = factory.booleanFlag("measurement.set_default_event_parameters_propagate_clear.service", false);
        factory.setExperimentId(0L, "measurement.id.set_default_event_parameters_propagate_clear.experiment_id");
    }

    @Override // unnamed.FlagProvider2
    public final boolean isClearClientDevEnabled() {
        // The flag is read again on every call; the cast assumes booleanFlag produced a Boolean
        // value.
        return ((Boolean) clientDevFlag.get()).booleanValue();
    }

    @Override // unnamed.FlagProvider2
    public final boolean isClearServiceEnabled() {
        return ((Boolean) serviceFlag.get()).booleanValue();
    }
}
