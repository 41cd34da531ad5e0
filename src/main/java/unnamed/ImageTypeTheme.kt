package unnamed

/** Which logo of a merchant's branding an image is for: the dark theme's, the light theme's, or one for both. */
enum class ImageTypeTheme {
    DARK,
    LIGHT,
    BOTH,
}
