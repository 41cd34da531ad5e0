package unnamed

import android.util.Patterns

/** Form checks made before a request is sent. */
object Validators {
    fun isValidEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    /** An international number: an optional "+", then 7 to 15 digits. */
    fun isValidPhone(value: String): Boolean = Regex("""\+?[0-9]{7,15}""").matches(value)
}
