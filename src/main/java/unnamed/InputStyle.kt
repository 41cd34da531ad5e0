package unnamed

/** How an input field is drawn: LINED has only a line under the text. */
enum class InputStyle {
    LINED,
}
