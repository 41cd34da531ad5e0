/*
 * Abstract exception whose message is the CharSequence as a string, or null.
 */
package unnamed

abstract class MessageException6(
    message: CharSequence?
) : Exception(message?.toString())
