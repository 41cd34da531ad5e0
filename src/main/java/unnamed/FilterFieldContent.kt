/*
 * Supplies the body of a column that shows the statistics filter screen. Each invocation wraps
 * scheme in a Block.Date and resolves the localized filter title. It passes both to
 * StatisticsScreen, together with the dialog field and the clear and change callbacks.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.belvirel.bundle.R
import kotlin.jvm.functions.Function1

internal class FilterFieldContent(
    val scheme: StatisticsApplyCallback?,
    val field: DialogAction.MerchantStatisticsFilterDialog,
    val onClear: ResultSupplier<Unit>,
    val onChange: Function1<DialogAction, Unit>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // scheme may be null and is wrapped as it is.
        val content: Block = Block.Date(scheme)

        val filterTitle: String = StringValues.stringResource(R.string.filter)

        StatisticsScreen(
            field = field,
            title = filterTitle,
            close = onClear,
            onProjectSubmit = content,
            onChange = onChange
        )
    }
}
