/*
 * Exposes the info-message row as a reusable container-scoped composable lambda.
 */
package unnamed

import androidx.compose.runtime.Composable

object InfoMessageContent {
    val content: @Composable ContainerScope.() -> Unit = { InfoMessageLambda(this) }
}
