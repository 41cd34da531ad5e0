package unnamed;

import android.os.Build;
import android.os.ext.SdkExtensions;

public final class SdkExtensionInfo {
	// Extension version for API level 30 (Android R).
	public static int getSdkExtensionVersion() {
		// SdkExtensions exists only from API 30, so this call needs that platform level at
		// runtime.
		return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
	}
}
