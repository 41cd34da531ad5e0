package unnamed

/** The support ticket list could not be loaded. */
enum class ListTicketsError {
    UNKNOWN,
}
