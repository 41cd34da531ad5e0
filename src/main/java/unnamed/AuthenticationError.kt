package unnamed

/** The support socket's channel could not be authorized. */
enum class AuthenticationError {
    FAILED,
}
