/*
 * Process-wide mutable slot for one SharedState, null until some code assigns it.
 */
package unnamed

object SharedStateHolder {
    var instance: SharedState? = null
}
