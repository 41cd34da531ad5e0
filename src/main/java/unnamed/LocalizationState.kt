package unnamed

/** The remote localization strings and the language they are for. */
typealias LocalizationState = Pair<Map<String, String?>, Language?>
