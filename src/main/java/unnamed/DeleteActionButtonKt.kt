/*
 * Shows one ProjectStatus as a ChipRow whose only action is a trash icon. The icon is built with
 * actionTint and actionBackground from the current systemBarsStyleLocal and is bound to onDelete.
 * ChipRow receives onConfirm, the inset and divider flags, and content built from the item and its
 * two detail strings.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belvirel.bundle.R
import java.util.Collections

@Composable
internal fun DeleteActionButton(
    modifier: Modifier,
    item: ProjectStatus,
    detailDuration: String?,
    detailLatency: String?,
    onConfirm: ResultSupplier<Unit>,
    onDelete: ResultSupplier<Unit>,
    needTopDivider: Boolean,
    rare: ChipRowStyle,
) {
    val statusBarHeight = ThemeHost.systemBarsStyleLocal.current.actionBackground
    val strokeColor = ThemeHost.systemBarsStyleLocal.current.actionTint
    val trash2 = RowAction(R.drawable.ic_trash2, ContentColor(strokeColor), statusBarHeight, onDelete)
    // The row is laid out with the caller's [modifier].
    ChipRow(
        modifier = modifier,
        onConfirm = onConfirm,
        applyNavigationBarInsets = true,
        actions = Collections.singletonList(trash2),
        needTopDivider = needTopDivider,
        rare = rare,
        content = ComposableLambdaBase(item, detailDuration, detailLatency)
    )
}
