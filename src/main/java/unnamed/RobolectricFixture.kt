package unnamed

import android.os.Build
import java.util.Locale

/**
 * A listener that ignores every result, present only when running under Robolectric.
 */
internal val RobolectricFixture: ResultListener? =
    if (Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric") {
        object : ResultListenerBase {
            override fun onResult(entry: ResultSource.Entry) {
            }
        }
    } else {
        // Outside Robolectric there is no listener, so callers must handle null.
        null
    }
