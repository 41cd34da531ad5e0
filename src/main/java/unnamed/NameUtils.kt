/*
 * Shares a pattern for one non-letter, non-digit character and a context-receiver name.
 */
package unnamed

object NameUtils {

    val nonAlphanumericRegex = Mf2("[^\\p{L}\\p{Digit}]")
    const val contextReceiverName: String = "\$context_receiver"
}
