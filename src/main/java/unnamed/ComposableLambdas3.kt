/*
 * Holds two shared composable lambda instances, each wrapping one slot function object under a
 * fixed key, with tracking off.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas3 {
    val `lambda-1`: ComposableLambda = composableLambdaInstance(1486586825, false, ContentSlot)

    val `lambda-2`: ComposableLambda = composableLambdaInstance(431063929, false, ScopedContentSlot)
}
