package unnamed

/** How the user signs in or up: with an e-mail address or a phone number (one form page each). */
enum class AuthVariant {
    EMAIL,
    PHONE;

    companion object {
        /** The form pages in the order they are shown. */
        val all: List<AuthVariant> = entries.toList()
    }
}
