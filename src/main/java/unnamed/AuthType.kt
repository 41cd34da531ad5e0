package unnamed

/** The kind of contact the e-mail/phone screen adds or changes; its name is the type the requests send. */
enum class AuthType { EMAIL, PHONE }
