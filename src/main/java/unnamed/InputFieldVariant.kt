package unnamed

/** Decoration of an InputField: a full outline, or a line under the text. */
enum class InputFieldVariant {
    OUTLINE,
    LINED,
}
