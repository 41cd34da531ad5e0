/*
 * Holds a composable lazy-list item lambda that draws nothing but a horizontal gap of the small
 * spacing width.
 */
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val contentLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.width(Dimens.SmallSpacing))

}
