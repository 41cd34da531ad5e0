package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/**
 * The account's verification (KYC) status as the settings page's profile card shows it: icon and
 * its colour, title and description. Every status but an approved one is a link to the
 * verification screen ([style]).
 */
enum class VerificationBadge(
    val value: String,
    val icon: Int,
    val title: Int,
    val description: Int,
    val style: Style,
) {
    APPROVED("approved", R.drawable.ic_badge, R.string.header_kyc_approved, R.string.header_kyc_approved_description_alt, Style.Plain) {
        @Composable override fun color(): Color = LocalAppColors.current.success
    },
    IN_PROGRESS("in_progress", R.drawable.ic_alert_circle, R.string.header_kyc_in_progress, R.string.header_kyc_in_progress_description, Style.Link) {
        @Composable override fun color(): Color = LocalAppColors.current.warning
    },
    REJECTED("rejected", R.drawable.ic_error, R.string.header_kyc_rejected, R.string.header_kyc_rejected_description, Style.Link) {
        @Composable override fun color(): Color = LocalAppColors.current.danger
    },
    EXPIRED("expired", R.drawable.ic_error, R.string.header_kyc_expired, R.string.header_kyc_expired_description, Style.Link) {
        @Composable override fun color(): Color = LocalAppColors.current.danger
    },
    NOT_PASSED("not_passed", R.drawable.ic_alert_circle, R.string.header_kyc_not_passed, R.string.header_kyc_not_passed_description, Style.Link) {
        @Composable override fun color(): Color = LocalAppColors.current.neutral
    };

    @Composable abstract fun color(): Color

    /** Plain: the status is only shown; Link: tapping it opens the verification screen. */
    enum class Style { Plain, Link }

    companion object {
        /** The badge of the status [value]; an unknown or missing status counts as not passed. */
        fun fromValue(value: String?): VerificationBadge = entries.firstOrNull { it.value == value } ?: NOT_PASSED
    }
}
