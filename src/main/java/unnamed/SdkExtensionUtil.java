/*
 * Returns the SDK extension version the device reports for API level 31.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionUtil {
    public static int getVersion() {
        return SdkExtensions.getExtensionVersion(31);
    }
}
