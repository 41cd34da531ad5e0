package unnamed

import java.time.LocalDate

/**
 * The balance report form: the day the statement is for, and where it goes, the account's own
 * e-mail (when it has one and it is checked) or the e-mail typed in.
 */
data class EmailCheckState(
    val isLoading: Boolean = false,
    val accountEmail: String? = null,
    val isAccountEmailAvailable: Boolean = false,
    val isAccountEmailChecked: Boolean = false,
    val email: String? = "",
    val isErrorOnEmail: Boolean = false,
    val selectedDate: LocalDate? = null,
)
