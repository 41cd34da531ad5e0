package unnamed

/** Hands the account page's events to its view; kind 0 is the account page's handler. */
class AccountEventHandler(private val view: SettingsAccountView, private val kind: Int) : (AccountEvent) -> Unit {
    override fun invoke(event: AccountEvent) {
        when (event) {
            // the presenter's showLogoutDialog opens the account deleting screen
            AccountEvent.NavigateToDeleteAccount -> view.showLogoutDialog()
        }
    }
}
