/*
 * An Hs0 subclass fixed to the androidx.credentials abort error type.
 */
package unnamed

class v : Hs0("androidx.credentials.TYPE_ABORT_ERROR")
