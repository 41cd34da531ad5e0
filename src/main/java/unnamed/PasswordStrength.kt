package unnamed

/**
 * The password's strength for the four bars of the strength meter: one for each of at least 8
 * characters, a lower-case letter, an upper-case letter and a digit.
 */
fun String.calculatePasswordStrength(): Int =
    listOf(length >= 8, any { it.isLowerCase() }, any { it.isUpperCase() }, any { it.isDigit() }).count { it }
