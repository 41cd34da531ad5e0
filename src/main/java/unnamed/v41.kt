/*
 * An Hs0 that defaults to the androidx.credentials timeout error type or takes a given string.
 */
package unnamed

class v41 : Hs0 {
    constructor() : super("androidx.credentials.TYPE_TIMEOUT_ERROR")

    constructor(msg: String) : super(msg)
}
