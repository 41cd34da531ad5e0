/*
 * Renders an animated shimmer placeholder whose loading flag comes straight from the payments
 * screen state.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
internal fun AutoWithdrawalComposable(state: PaymentsScreenState) {
    AnimatedShimmer(
        isLoading = state.isLoading,
        style = Styles.placeholders,
        textStyle = Styles.tariffsTitle
    )
}
