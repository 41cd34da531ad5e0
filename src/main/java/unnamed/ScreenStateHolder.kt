/*
 * Exposes a single observable state object for a screen to read.
 */
package unnamed

interface ScreenStateHolder {
    val state: ObservableState
}
