/*
 * Holds one shared composable lambda that emits nothing when invoked.
 */
package unnamed

import androidx.compose.runtime.Composable

internal object ButtonLambdas {
    val ButtonLambda: @Composable () -> Unit = @Composable { }
}
