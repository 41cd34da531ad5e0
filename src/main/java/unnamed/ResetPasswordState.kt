package unnamed

/**
 * The password reset screen: the login (e-mail or phone) typed, with the server's message under
 * it, and whether the code request is running.
 */
data class ResetPasswordState(
    val emailState: ModifierColors<String> = ModifierColors("", false),
    val pageState: PageState = PageState.IDLE,
)
