package unnamed

/**
 * The device's sign-in provider gave no account: none is signed in on the device, or the user
 * cancelled its account picker.
 */
class SignInFailureException(cause: Throwable) : Exception(cause.message, cause)
