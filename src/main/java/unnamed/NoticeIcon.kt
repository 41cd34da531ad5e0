/*
 * Four notice kinds, each carrying a drawable resource id that defaults to its own icon but can be
 * overridden per instance.
 */
package unnamed

import com.belvirel.bundle.R

sealed interface NoticeIcon {

    val iconResId: Int

    data class INFO(override val iconResId: Int = R.drawable.ic_info) : NoticeIcon

    data class POSITIVE(override val iconResId: Int = R.drawable.ic_success) : NoticeIcon

    data class NEGATIVE(override val iconResId: Int = R.drawable.ic_close_round) : NoticeIcon

    data class WARNING(override val iconResId: Int = R.drawable.ic_alert_circle) : NoticeIcon

}
