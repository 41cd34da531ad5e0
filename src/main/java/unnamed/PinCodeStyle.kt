package unnamed

/** The pin pad's free key: empty, or a Touch ID key when biometrics may be used. */
enum class PinCodeStyle {
    BASIC,
    TOUCH_ID,
}
