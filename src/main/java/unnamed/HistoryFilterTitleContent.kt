package unnamed

import androidx.compose.runtime.Composer
import com.belvirel.bundle.R

/**
 * Compose content that builds the history filter title and passes config and callbacks to
 * StatisticsScreen.
 */
class HistoryFilterTitleContent(
    private val style: ApplyCallback,
    private val config: DialogAction.FilterDialogWithConfig,
    private val onClose: ResultSupplier<Unit>,
    private val onChanged: (DialogAction) -> Unit
) : TriFunction<WeightScope, Composer, Int, Unit> {

    override fun invoke(
        scope: WeightScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when no inputs changed (masked bits equal 16) and the composer allows
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = StringValues.stringResource(R.string.components_manual_convert_convert_history_filter_title, composer)
            StatisticsScreen(
                config,
                title,
                onClose,
                Block.Both(style),
                onChanged,
                composer,
                0
            )
        }
    }
}
