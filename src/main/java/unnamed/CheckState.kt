/*
 * Two-case state: one shared Ready object, or a fresh Empty instance.
 */
package unnamed

sealed class CheckState {
    object Ready : CheckState()
    class Empty : CheckState()
}
