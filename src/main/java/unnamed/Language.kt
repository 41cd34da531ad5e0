package unnamed

/**
 * A language the app can be shown in. [code] is its BCP 47 tag: the stored "language" preference
 * and the locale the remote localization is read for.
 */
enum class Language(val code: String) {
    ENGLISH_USA("en-US"),
    RUSSIAN("ru-RU"),
    SPANISH("es-ES"),
}
