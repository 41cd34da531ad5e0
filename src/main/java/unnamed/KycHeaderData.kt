/*
 * Turns a raw KYC status string into the header's icon, tint, title, subtitle and clickability.
 * KycHeaderFactory.fromStatus parses the string with KycStatus.fromValue and returns one fixed
 * KycHeaderData per status. The tint is stored as a composable lambda, so LocalAppColors is read
 * only when the header is drawn inside composition, not when the data is built.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/**
 * Immutable description of one header; key keeps the exact status string passed in, even when it
 * did not parse.
 */
data class KycHeaderData(

    val key: String,

    val iconRes: Int?,

    val iconTint: @Composable () -> Color,

    val title: Int,

    val subtitle: Int,

    val isClickable: Boolean
) {
    object KycHeaderFactory {

        fun fromStatus(status: String): KycHeaderData {
            // A string that KycStatus.fromValue cannot map yields null and gets a clickable
            // placeholder with a transparent tint and empty texts; because this when is used as an
            // expression it must be exhaustive, so every new KycStatus value needs its own branch
            // here.
            return when (KycStatus.fromValue(status)) {

                null -> KycHeaderData(
                    key = status,
                    iconRes = R.drawable.ic_icon,
                    iconTint = { Color.Transparent },
                    title = R.string.empty_string,
                    subtitle = R.string.empty_string,
                    isClickable = true
                )

                // Approved is the only status whose header is not clickable.
                KycStatus.APPROVED -> KycHeaderData(
                    key = status,
                    iconRes = R.drawable.ic_badge,
                    iconTint = { LocalAppColors.current.success },
                    title = R.string.header_kyc_approved,
                    subtitle = R.string.header_kyc_approved_description_alt,
                    isClickable = false
                )

                KycStatus.IN_PROGRESS -> KycHeaderData(
                    key = status,
                    iconRes = R.drawable.ic_alert_circle,
                    iconTint = { LocalAppColors.current.warning },
                    title = R.string.header_kyc_in_progress,
                    subtitle = R.string.header_kyc_in_progress_description,
                    isClickable = true
                )

                KycStatus.REJECTED -> KycHeaderData(
                    key = status,
                    iconRes = R.drawable.ic_error,
                    iconTint = { LocalAppColors.current.danger },
                    title = R.string.header_kyc_rejected,
                    subtitle = R.string.header_kyc_rejected_description,
                    isClickable = true
                )

                // Expired uses the same error icon and danger tint as rejected; only the texts
                // differ.
                KycStatus.EXPIRED -> KycHeaderData(
                    key = status,
                    iconRes = R.drawable.ic_error,
                    iconTint = { LocalAppColors.current.danger },
                    title = R.string.header_kyc_expired,
                    subtitle = R.string.header_kyc_expired_description,
                    isClickable = true
                )

                KycStatus.NOT_PASSED -> KycHeaderData(
                    key = status,
                    iconRes = R.drawable.ic_alert_circle,
                    iconTint = { LocalAppColors.current.neutral },
                    title = R.string.header_kyc_not_passed,
                    subtitle = R.string.header_kyc_not_passed_description,
                    isClickable = true
                )
            }
        }
    }
}
