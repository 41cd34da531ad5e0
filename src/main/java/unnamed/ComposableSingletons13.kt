/*
 * Holds one shared composable lambda that emits nothing when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons13 {
    @JvmField
    val composableLambda: @Composable () -> Unit = {}
}
