/*
 * Emits, in order, a large title padded 44dp from the top, a body-sized subtitle padded 12dp, then
 * the state's image, with both texts in the theme's primary text colour.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TransactionInfoComposables {

    /**
     * Both texts are resolved from the state on each composition and read colours and typography
     * from ThemeHost's current values.
     */
    val transactionInfo: @Composable InfoContentScope.(InfoPageState) -> Unit = { state ->
        Text(
            text = state.title.resolve(),
            modifier = Modifier
                .padding(
                    top = 44.dp
                ),
            color = ThemeHost.colors.current.textPrimary,
            style = ThemeHost.typography.current.displayLarge,
        )
        Text(
            text = state.subTitle.resolve(),
            modifier = Modifier
                .padding(
                    top = 12.dp
                ),
            color = ThemeHost.colors.current.textPrimary,
            style = ThemeHost.typography.current.bodyLarge,
        )
        ImageWidget(
            Modifier,
            state.image,
            ""
        )
    }
}
