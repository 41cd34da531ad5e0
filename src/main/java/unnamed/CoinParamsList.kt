/*
 * Builds the filter dialog's scrollable body from chip blocks and period options. Each chip click
 * is passed up as a ParamSelection of its block's key and the chip's ids. The caller decides what
 * is selected; the chips only show the selected flag they are given. ParamsSection wraps a titled
 * group whose chips flow onto new lines, and ParamChip draws one pill-shaped chip.
 */
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The filter dialog's body: each chip group under its title, then the periods (a custom period's
 * range picker opens through onAction). It takes the height the dialog leaves between its bar and
 * its Apply button, and scrolls.
 */
@Composable
internal fun ColumnScope.CoinParamsList(
    chips: List<ChipBlock>,
    dates: List<SelectableDateTypeUiModel>,
    onAction: (DialogAction) -> Unit,
    onDateClick: (List<SelectableDateTypeUiModel>) -> Unit,
    onChipClick: (ParamSelection) -> Unit,
) {
    // The weight needs this function's ColumnScope receiver, so the body can only be placed inside
    // a Column.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(DefaultPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        chips.forEach { block ->
            ParamsSection(block.title) {
                block.chips.forEach { chip ->
                    ParamChip(chip.title.stringValueOf(), chip.selected) {
                        // A chip reports all of its ids with its block's key, so one chip can
                        // stand for several values.
                        onChipClick(ParamSelection(block.key, chip.ids))
                    }
                }
            }
        }
        // The period picker follows every chip group, inside the same scroll.
        PeriodSelector(dates, onDateClick, onAction)
    }
}

@Composable
private fun ParamsSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(
            text = title,
            color = LocalColors.current.textPrimary,
            style = LocalAppTypography.current.titleStyle,
        )
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            content()
        }
    }
}

@Composable
private fun ParamChip(title: String, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalColors.current
    // RoundedCornerShape(50) rounds by half the smaller side, so every chip is a pill whatever its
    // text length.
    val shape = RoundedCornerShape(50)
    // A selected chip is filled and outlined in the accent colour with onAccent text. Others use
    // the surface fill, border outline and primary text.
    Text(
        text = title,
        modifier = Modifier
            .background(if (selected) colors.accent else colors.surface, shape)
            .border(1.dp, if (selected) colors.accent else colors.border, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = if (selected) colors.onAccent else colors.textPrimary,
        style = LocalAppTypography.current.body,
    )
}
