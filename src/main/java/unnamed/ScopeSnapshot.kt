/*
 * Pairs a recompose scope and an index with a mutable value.
 */
package unnamed

import androidx.compose.runtime.RecomposeScopeImpl

class ScopeSnapshot(val scope: RecomposeScopeImpl, val index: Int, var value: Any?) {
}
