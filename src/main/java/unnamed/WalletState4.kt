/*
 * Adds a ready flag and a request to SessionBase.
 */
package unnamed

interface WalletState4 : SessionBase {
    val isReady: Boolean
    val request: AnnotatedType
}
