/*
 * Provides two prebuilt composable lambdas that show an empty-state message for order lists: one
 * for no open orders and one for no order history. Each is built once through
 * composableLambdaInstance with its own fixed key and the tracking flag off. Its block either
 * skips or draws a TwoLineText from a title and a subtitle string resource.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belvirel.bundle.R

object EmptyStateComposables {
    /**
     * Both fields point at the single instance held by each nested object, so every caller shares
     * the same lambda.
     */
    val noOpenOrdersComposable: ComposableLambda = NoOpenOrdersLambda.instance
    val noOrderHistoryComposable: ComposableLambda = NoOrderHistoryLambda.instance

    object NoOpenOrdersLambda {
        val instance: ComposableLambda =
            composableLambdaInstance(
                -159580941,
                false,
                { _: Any?, composer: Composer, changed: Int ->
                    // Skips the content when recomposition finds nothing changed.
                    if ((changed and 0x11) == 16 && composer.t()) {
                        composer.y()
                    } else {
                        // The title resource is passed first and the subtitle second.
                        TwoLineText(
                            StringValues.stringResource(R.string.no_open_orders, composer),
                            StringValues.stringResource(R.string.no_open_orders_sub, composer),
                            composer,
                            0
                        )
                    }
                    Unit
                })
    }

    object NoOrderHistoryLambda {
        val instance: ComposableLambda =
            composableLambdaInstance(
                794935274,
                false,
                { _: Any?, composer: Composer, changed: Int ->
                    // Skips the content when recomposition finds nothing changed.
                    if ((changed and 0x11) == 16 && composer.t()) {
                        composer.y()
                    } else {
                        // Same layout as the open-orders case, differing only in the key and the
                        // string resources.
                        TwoLineText(
                            StringValues.stringResource(R.string.no_order_history, composer),
                            StringValues.stringResource(R.string.no_order_history_sub, composer),
                            composer,
                            0
                        )
                    }
                    Unit
                })
    }
}
