package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/** Status of a convert order; [value] is the server's spelling, [label] its title. */
enum class ConvertStatus(val value: String, @StringRes val label: Int) {
    ACTIVE("active", R.string.convert_status_active),
    COMPLETED("completed", R.string.convert_status_completed),
    CANCELLED("cancelled", R.string.convert_status_cancelled),
    FAILED("failed", R.string.convert_status_failed),
    EXPIRED("expired", R.string.convert_status_expired),
    PARTIALLY_COMPLETED("partially_completed", R.string.convert_status_partially_completed);

    /** The status chip's text and icon colour: done in green, cancelled in grey, the rest as errors. */
    val color: Color
        @Composable get() = when (this) {
            ACTIVE, COMPLETED -> LocalAppColors.current.success
            CANCELLED -> LocalAppColors.current.textSecondary
            FAILED, EXPIRED, PARTIALLY_COMPLETED -> LocalAppColors.current.error
        }

    val backgroundColor: Color
        @Composable get() = when (this) {
            ACTIVE, COMPLETED -> LocalAppColors.current.successBackground
            CANCELLED -> LocalAppColors.current.backgroundSecondary
            FAILED, EXPIRED, PARTIALLY_COMPLETED -> LocalAppColors.current.errorBackground
        }

    companion object {
        /** The status spelled [value] (any case), or null for an unknown one. */
        fun fromValue(value: String): ConvertStatus? = entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
