package unnamed

import android.os.Build

/**
 * Version-based feature detection.
 */
object BuildChecks {
    /**
     * Evaluated once at object initialisation, which is enough because SDK_INT is fixed for the
     * process.
     */
    val isApi34OrAbove: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE // API 34
}
