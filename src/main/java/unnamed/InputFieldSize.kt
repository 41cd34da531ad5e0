package unnamed

/** Height class of an InputField: LARGE 64dp, MEDIUM 48dp, SMALL 44dp minimum. */
enum class InputFieldSize {
    LARGE,
    MEDIUM,
    SMALL,
}
