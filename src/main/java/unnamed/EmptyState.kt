/*
 * A single shared UiState instance that holds no data of its own.
 */
package unnamed

object EmptyState : UiState()
