/*
 * Turns a raw KYC status string into what the UI shows for it: an icon, a tint, title and subtitle
 * resources, and whether the status counts as approved. KycStatus.parse picks the case. Each known
 * status has a fixed set of resources, and a status that parse does not recognise gets a neutral
 * placeholder.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/**
 * iconTint is a composable lambda, not a Color, so each theme colour is read from
 * ThemeHost.systemBarsStyleLocal only when the lambda is called inside composition. fromStatus
 * itself needs no composition.
 */
data class KycVerificationData(
    val key: String,
    val iconRes: Int?,
    val iconTint: @Composable () -> Color,
    val title: Int,
    val subtitle: Int,
    val isApproved: Boolean
) {
    companion object KycFactory {
        fun fromStatus(status: String): KycVerificationData {
            // The when is an expression with no else branch, so a new KycStatus value will not
            // compile until it has a branch here.
            return when (KycStatus.parse(status)) {
                // An unrecognised status keeps the raw string as its key but gets a transparent
                // tint and an empty title and subtitle.
                null -> KycVerificationData(
                    key = status,
                    iconRes = R.drawable.ic_icon,
                    iconTint = { Color.Transparent },
                    title = R.string.empty_string,
                    subtitle = R.string.empty_string,
                    isApproved = false
                )

                // The only branch that sets isApproved to true.
                KycStatus.APPROVED -> KycVerificationData(
                    key = status,
                    iconRes = R.drawable.ic_badge,
                    iconTint = { ThemeHost.systemBarsStyleLocal.current.positive },
                    title = R.string.header_kyc_approved_alt,
                    subtitle = R.string.header_kyc_approved_description,
                    isApproved = true
                )

                KycStatus.IN_PROGRESS -> KycVerificationData(
                    key = status,
                    iconRes = R.drawable.ic_alert_circle,
                    iconTint = { ThemeHost.systemBarsStyleLocal.current.pending },
                    title = R.string.header_kyc_in_progress,
                    subtitle = R.string.header_kyc_in_progress_description,
                    isApproved = false
                )

                // REJECTED and EXPIRED share the error icon and the negative tint and differ only
                // in their text.
                KycStatus.REJECTED -> KycVerificationData(
                    key = status,
                    iconRes = R.drawable.ic_error,
                    iconTint = { ThemeHost.systemBarsStyleLocal.current.negative },
                    title = R.string.header_kyc_rejected,
                    subtitle = R.string.header_kyc_rejected_description,
                    isApproved = false
                )

                KycStatus.EXPIRED -> KycVerificationData(
                    key = status,
                    iconRes = R.drawable.ic_error,
                    iconTint = { ThemeHost.systemBarsStyleLocal.current.negative },
                    title = R.string.header_kyc_expired,
                    subtitle = R.string.header_kyc_expired_description,
                    isApproved = false
                )

                // Shares the alert icon with IN_PROGRESS but uses the attention tint instead of
                // pending.
                KycStatus.NOT_PASSED -> KycVerificationData(
                    key = status,
                    iconRes = R.drawable.ic_alert_circle,
                    iconTint = { ThemeHost.systemBarsStyleLocal.current.attention },
                    title = R.string.header_kyc_not_passed,
                    subtitle = R.string.header_kyc_not_passed_description,
                    isApproved = false
                )
            }
        }
    }
}
