/*
 * Lists URL validation outcomes, each carrying the string resource id of the message shown for it.
 */
package unnamed

import com.belvirel.bundle.R

enum class UrlValidationResult(@JvmField val messageResId: Int) {

    URL_NOT_MATCHING_PATTERN(messageResId = R.string.ui_errors_please_enter_a_valid_url_with_httphttps_),
    ENTER_TELEGRAM_URL(messageResId = R.string.message_tg_bot_url_not_matching_pattern),
    ENTER_NOT_TELEGRAM_URL(messageResId = R.string.message_not_tg_bot_url_not_matching_pattern)

}
