package unnamed

import androidx.compose.runtime.Composable

object ComposableSingletons15 {

    /**
     * One shared lambda instance, so the indicator always shows as loading at 10 scaled units.
     */
    val composableLambda: @Composable ContentScope.() -> Unit = {
        LoadingIndicator(
            size = sizeInDp(scaledUnit(10)),
            isLoading = true,
        )
    }
}
