/*
 * Holds two composable lambdas that both render ConvertHistoryPreview; they differ only in their
 * key and in the type of their first parameter.
 */
package unnamed

import androidx.compose.runtime.Composer

object ComposableSingletons9 {
    val `lambda-1` = FY(false, 1450703900, { _: Rf1, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ConvertHistoryPreview(0, composer)
        }
    })

    val `lambda-2` = FY(false, -2081142425, { _: PC, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ConvertHistoryPreview(0, composer)
        }
    })
}
