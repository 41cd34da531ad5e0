/*
 * Extends ComposeSizeFactory with a read-only uiState of type Node2.
 */
package unnamed

internal interface ScreenContentSource : ComposeSizeFactory {
    val uiState: Node2
}
