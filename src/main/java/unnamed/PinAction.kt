/*
 * Lists the account changes that need a PIN, each pairing a title and a subtitle string resource
 * with an optional caption.
 */
package unnamed

import com.belvirel.bundle.R

sealed class PinAction(val titleRes: Int, val subtitleRes: Int, val caption: UiText?) {
    /**
     * Only the change actions have a caption, which warns that withdrawals are blocked for a while
     * afterwards; adding a phone or an email leaves caption null.
     */
    data object ChangePhone : PinAction(R.string.settings_phone_change_phone_number, R.string.settings_personal_security_phone_number, UiText.resource(R.string.ui_caption_after_changing_the_phone_number__withdrawals_on_the_account_will_be_temporarily_blocked))
    data object ChangeEmail : PinAction(R.string.settings_email_change_email, R.string.ui_input_email_address, UiText.resource(R.string.ui_caption_after_changing_the_email__withdrawals_on_the_account_will_be_temporarily_blocked))
    data object AddPhone : PinAction(R.string.settings_phone_add_phone_number, R.string.settings_personal_security_phone_number, null)
    data object AddEmail : PinAction(R.string.settings_email_add_email, R.string.ui_input_email_address, null)
}
