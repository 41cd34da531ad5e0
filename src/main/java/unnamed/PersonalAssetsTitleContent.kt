/*
 * Renders a titled section with the personal assets title and the shared skeleton rows lambda as
 * its body.
 */
package unnamed

import androidx.compose.runtime.Composable

object PersonalAssetsTitleContent {
    @Composable
    fun ModifierFactory.Render() {
        TitledSection(
            title = UiText.resource(com.belvirel.bundle.R.string.personal_assets),
            content = ComposableSingletons7.skeletonRowsLambda
        )
    }
}
