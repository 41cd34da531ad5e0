/*
 * Two composable lambdas, each rendering the circular loader with identical output.
 */
package unnamed

import androidx.compose.runtime.Composable

val LoaderContent: @Composable () -> Unit = {
    Loaders.Circular()
}

val LoaderContentAlt: @Composable () -> Unit = {
    Loaders.Circular()
}
