/*
 * Draws the chart scale picker from the view model's current state. A picked scale is converted to
 * Double and passed to the chart configuration manager, and a null selected scale is shown as 0.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class ChartSection(
    private val chartConfig: ChartConfigurationManager,
    private val uiState: LazyValue2<ChartViewModel.State>
) : ComposableContent2 {

    @Composable
    override fun render() {
        val state = uiState.value
        ChartContent(
            supportedScales = state.supportedScales,
            selectedScale = state.selectedScale ?: 0,
            onScaleSelected = { value -> chartConfig.updateScale(value.toDouble()) }
        )
    }

}
