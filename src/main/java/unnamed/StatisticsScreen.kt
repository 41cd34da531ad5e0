/*
 * Shows a full-screen statistics filter made of chip groups, date presets and an apply button,
 * driven by FilterSheetViewModel. StatisticsScreen starts the view model with the given filter,
 * turns clicks into FilterIntent events and passes the view model's Apply effect to the caller's
 * Block. StatisticsContent collects FilterSheetState and maps it to UI models for CoinParamsList,
 * marking the current date preset as selected. SearchBar holds the close icon, the title and a
 * clear action that appears only while something is selected.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.StateFlow

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
internal fun StatisticsScreen(
    filterModel: FilterConfigBase,
    title: String,
    onBack: () -> Unit,
    block: Block,
    onDialogAction: (DialogAction) -> Unit,
) {
    val viewModel = hiltViewModel<FilterSheetViewModel>()

    // Seeds the view model with the filter configuration this screen was opened with, before any
    // state is read.
    viewModel.onEvent(FilterIntent.DialogStarted(filterModel))

    // The applied chips and date range go to the callback the dialog was opened with.
    CollectEvents(viewModel.effectFlow) { effect ->
        when (effect) {
            is ChipsDateEvent.Apply -> when (block) {
                is Block.Both -> block.block(effect.chips, effect.date)
                is Block.Date -> block.block(effect.date)
                is Block.Chips -> Unit
            }
        }
    }

    // The custom period's range picker opens on a host of its own, over the filter, which stays
    // open under it.
    val pickerHost = remember { DefaultDialogHostController() }
    DialogHost(pickerHost)

    // List actions go to the picker host's callback, and chip clicks are merged into the chips
    // held in the latest state value at the time of the click.
    StatisticsContent(
        stateFlow = viewModel.stateFlow,
        onBack = onBack,
        onAction = pickerHost::setCallback,
        onDateClick = { viewModel.onEvent(FilterIntent.DateTypeSelected(it.toDateRange())) },
        onChipClick = { viewModel.onEvent(FilterIntent.ChipsChanged(it.applyTo(viewModel.stateFlow.value.chips))) },
        onApply = { viewModel.onEvent(FilterIntent.ApplyClicked) },
        onClear = { viewModel.onEvent(FilterIntent.ClearClicked) },
        title = title,
    )
}

/**
 * Stateless body that reads everything from stateFlow and reports each user action through its
 * callbacks.
 */
@Composable
fun StatisticsContent(
    stateFlow: StateFlow<FilterSheetState>,
    onBack: () -> Unit,
    onAction: (DialogAction) -> Unit,
    onDateClick: (List<SelectableDateTypeUiModel>) -> Unit,
    onChipClick: (ParamSelection) -> Unit,
    onApply: () -> Unit,
    onClear: () -> Unit,
    title: String,
) {
    val state by stateFlow.collectAsState()

    // Converts each state chip group into a ChipBlock and wraps plain chip titles in UiText.Str,
    // keeping ids and the selected flag.
    val chips: List<ChipBlock> = state.chips.map {
        ChipBlock(
            it.key,
            it.title,
            it.exclusive,
            it.chips.map { chip ->
                ChipItem(
                    chip.ids,
                    UiText.Str(chip.title),
                    chip.selected
                )
            },
        )
    }

    // Translates the filter's period into the preset type used by DatePresets.
    val datesTypes = when (state.date.period) {
        FilterConfigBase.DatePeriod.LastThirtyDays -> DatePeriod.LAST_30_DAYS
        FilterConfigBase.DatePeriod.Yesterday -> DatePeriod.YESTERDAY
        FilterConfigBase.DatePeriod.Period -> DatePeriod.CUSTOM_PERIOD
        // With no period chosen, no preset is marked and the presets list is used unchanged.
        null -> null
    }

    // Marks the option matching the current filter as selected and attaches its date range
    val dates = if (datesTypes != null) {
        // An index of -1 becomes null, so a type missing from the presets falls back to the
        // unmarked list. For example, Yesterday maps to YESTERDAY, and if that preset sits at
        // index 1, only index 1 gets selected = true and DateRange(from, to).
        val index = DatePresets.presets.indexOfFirst { it.type == datesTypes }.takeIf { it != -1 }
        if (index != null) {
            // The shared DatePresets.presets list is copied, so only this screen's copy gets the
            // selected flag and the range from state.date.
            DatePresets.presets.toMutableList().apply {
                set(
                    index,
                    get(index).copy(
                        dateSelection = DateRange(state.date.from, state.date.to),
                        selected = true
                    )
                )
            }.toList()
        } else {
            DatePresets.presets
        }
    } else {
        DatePresets.presets
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        SearchBar(
            title = title,
            onBack = onBack,
            onClear = onClear,
            hasSelection = state.hasSelection,
        )
        // The last two arguments wrap the callbacks in lambdas that forward each click unchanged.
        CoinParamsList(
            chips,
            dates,
            onAction,
            { onDateClick(it) },
            { onChipClick(it) },
        )
        HorizontalDivider(color = LocalColors.current.divider)
        // A click sends ApplyClicked and then closes the screen through onBack, in that order. The
        // button is disabled while state.applyEnabled is false.
        Buttons.primary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DefaultPadding, vertical = 12.dp),
            onClick = {
                onApply()
                onBack()
            },
            isEnabled = state.applyEnabled,
            text = UiText.resource(R.string.apply)
        )
    }
}

/**
 * Header row: the close icon calls onBack, and a weighted spacer pushes the clear action to the
 * end of the row.
 */
@Composable
fun SearchBar(
    title: String,
    onBack: () -> Unit,
    onClear: () -> Unit,
    hasSelection: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalColors.current.headerBackground)
            .padding(DefaultPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawableIcon(
            Modifier
                .size(24.dp)
                .clickableNoRipple { onBack() },
            R.drawable.ic_close,
            LocalColors.current.textPrimary,
        )
        HorizontalSpacer(DefaultPadding)
        Text(
            text = title,
            color = LocalColors.current.textPrimary,
            style = LocalAppTypography.current.title,
        )
        Spacer(modifier = Modifier.weight(1f))
        // Clear all is hidden when nothing is selected, and clicking it sends only onClear.
        if (hasSelection) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onClear() },
            ) {
                Text(
                    text = stringResource(R.string.clear_all),
                    color = LocalColors.current.textPrimary,
                    style = LocalAppTypography.current.action,
                )
            }
        }
    }
}
