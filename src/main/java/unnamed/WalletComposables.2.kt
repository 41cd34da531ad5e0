package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belvirel.bundle.R

/**
 * Precreated composable lambdas for the wallet's asset section, kept as singletons so
 * recomposition reuses the same instances.
 */
object WalletComposables {
    val titleComposable: ComposableLambda = WalletTitleLambda.instance
    val iconComposable: ComposableLambda = WalletIconsLambda.instance

    object WalletTitleLambda {
        val instance: ComposableLambda =
            composableLambdaInstance(
                -1851506056,
                false,
                { _: Any?, composer: Composer, changed: Int ->
                    // Skips the content when recomposition finds nothing changed.
                    if ((changed and 0x11) == 16 && composer.t()) {
                        composer.y()
                    } else {
                        // The icon row below fills the section's content slot, and the title
                        // string takes no format arguments.
                        TitledSection(null, false, UiText.resource(R.string.personal_assets, *emptyArray<Any>()), null, WalletComposables.iconComposable, composer, 24576, 11)
                    }
                    Unit
                })
    }

    object WalletIconsLambda {
        val instance: ComposableLambda =
            composableLambdaInstance(
                -1536641992,
                false,
                { _: Any?, composer: Composer, changed: Int ->
                    // Skips the content when recomposition finds nothing changed.
                    if ((changed and 0x11) == 16 && composer.t()) {
                        composer.y()
                    } else {
                        // Five identical bars, each sized from 8 sp converted to pixels; every
                        // other argument is a zero, false or null literal.
                        for (i in 0 until 5) {
                            val size = toPxFromSp(spOf(8), composer)
                            ProgressBars(null, false, 0.0f, 0.0f, false, 0.0f, 0.0f, size, 0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, false, null, 0.0f, composer, 1572912, 0, 130877)
                        }
                    }
                    Unit
                })
    }
}
