package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.belvirel.bundle.R

/** The mark after a merchant's name: approved, waiting for review, or stopped. */
fun ProjectStatus.iconRes(): Int = when (this) {
    ProjectStatus.ACTIVE -> R.drawable.ic_success
    ProjectStatus.INACTIVE -> R.drawable.ic_clock_filled
    ProjectStatus.BLOCKED, ProjectStatus.REJECT -> R.drawable.ic_close_round
}

@Composable
fun ProjectStatus.statusColor(): Color = when (this) {
    ProjectStatus.ACTIVE -> LocalAppColors.current.success
    ProjectStatus.INACTIVE -> LocalAppColors.current.warning
    ProjectStatus.BLOCKED, ProjectStatus.REJECT -> LocalAppColors.current.error
}

/** The notice for a merchant that can't take payments; an active one has none. */
fun ProjectStatus.noticeText(): Int? = when (this) {
    ProjectStatus.ACTIVE -> null
    ProjectStatus.INACTIVE -> R.string.merchant_details_notice_under_review
    ProjectStatus.BLOCKED -> R.string.merchant_details_notice_blocked
    ProjectStatus.REJECT -> R.string.merchant_details_notice_rejected
}

/** The part of the notice that opens support. */
fun ProjectStatus.noticeLinkText(): Int? =
    if (this == ProjectStatus.ACTIVE) null else R.string.merchant_details_notice_contact_support
