/*
 * Exposes two boolean flags, both created from one FlagFactory bound to the FlagSource content URI
 * and both defaulting to false. isEnabled reads the client dev flag and isReady reads the service
 * flag.
 */
package unnamed;

import android.net.Uri;

public final class AdMobPlusRemovalFlags implements ConnectionFlags {
	public static final FlagValue clientDevFlag;
	public static final FlagValue serviceFlag;

	static {
		Uri uri = FlagSource.contentUri();
		FlagFactory flagFactory = new FlagFactory(uri, true, true);
		clientDevFlag = flagFactory.createFlag("measurement.admob_plus_removal.client.dev", false);
		serviceFlag = flagFactory.createFlag("measurement.admob_plus_removal.service", false);
	}

	@Override
	public final boolean isEnabled() {
		return ((Boolean) clientDevFlag.get()).booleanValue();
	}

	@Override
	public final boolean isReady() {
		return ((Boolean) serviceFlag.get()).booleanValue();
	}
}
