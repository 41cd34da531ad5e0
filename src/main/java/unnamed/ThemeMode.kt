package unnamed

/** The theme the user picked; [id] is the value stored under theme_id. */
enum class ThemeMode(val id: Int) {
    LIGHT(0),
    DARK(1),
    SYSTEM(2),
}
