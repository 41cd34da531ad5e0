package unnamed

/**
 * An external account bound to the user for sign-in, one for each flag of [BindedAuth].
 */
enum class BindedAuthType {
    GOOGLE,
    FACEBOOK,
    APPLE,
    TELEGRAM,
    TONKEEPER,
    TREZOR,
}
