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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.StateFlow
import unnamed.FilterModel.DateFilter.DatePeriod

/**
 * Suppresses the lint check on reading a StateFlow value during composition.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun StatisticsScreen(
    filterModel: FilterModel,
    title: String,
    onBack: () -> Unit,
    onDialogAction: Callback,
    onBlock: (Block) -> Unit,
) {
    val viewModel = hiltViewModel<MerchantSettingsViewModel>()

    // This is called from composition, not from an effect, so DialogStarted is sent again each
    // time StatisticsScreen recomposes.
    viewModel.onEvent(FilterIntent.DialogStarted(filterModel))

    // Every effect from the view model is forwarded unchanged to the caller's callback.
    CollectEffects(viewModel.effects) { onDialogAction.onResult(it) }

    StatisticsContent(
        stateFlow = viewModel.stateFlow,
        onBack = onBack,
        onDateClick = { viewModel.onEvent(FilterIntent.DateTypeSelected(it)) },
        onChipClick = { viewModel.onEvent(FilterIntent.ParamSelected(it)) },
        onBlock = onBlock,
        onApply = { viewModel.onEvent(FilterIntent.ApplyFilter) },
        onClear = { viewModel.onEvent(FilterIntent.ClearFilter) },
        title = title,
    )
}

@Composable
fun StatisticsContent(
    stateFlow: StateFlow<FilterState>,
    onBack: () -> Unit,
    onDateClick: (DatePeriodType) -> Unit,
    onChipClick: (ParamSelection) -> Unit,
    onBlock: (Block) -> Unit,
    onApply: () -> Unit,
    onClear: () -> Unit,
    title: String,
) {
    val state by stateFlow.collectAsState()

    // Converts the state's chip groups into UI blocks, keeping each param's ids and selected flag
    // and the group's exclusive flag.
    val chips: List<ChipBlock> = state.chips.map {
        ChipBlock(
            it.group.key,
            it.group.title,
            it.params.map { (param, selected) ->
                ChipItem(
                    param.ids,
                    UiText.Str(param.title),
                    selected
                )
            },
            it.exclusive
        )
    }

    // A null type means no date filter is set, so every option is shown unselected.
    val datesTypes = when (state.date.type) {
        DatePeriod.LastThirtyDays -> DatePeriodType.LAST_30_DAYS
        DatePeriod.Yesterday -> DatePeriodType.YESTERDAY
        DatePeriod.Period -> DatePeriodType.CUSTOM_PERIOD
        null -> null
    }

    // Marks the option matching the current filter as selected and attaches its date range
    val dates = if (datesTypes != null) {
        // indexOfFirst returns -1 when no option has this type; takeIf turns that into null so the
        // unchanged list is used.
        val index = dateTypeOptions.indexOfFirst { it.type == datesTypes }.takeIf { it != -1 }
        if (index != null) {
            // The shared dateTypeOptions list is copied, so only this screen's copy gets the
            // selected flag and the range from state.date.
            dateTypeOptions.toMutableList().apply {
                set(
                    index,
                    get(index).copy(
                        dateSelection = DateRange(state.date.from, state.date.to),
                        selected = true
                    )
                )
            }.toList()
        } else {
            dateTypeOptions
        }
    } else {
        dateTypeOptions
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
        CoinParamsList(
            chips,
            dates,
            onBlock,
            { onDateClick(it) },
            { onChipClick(it) },
        )
        HorizontalDivider(color = LocalColors.current.divider)
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DefaultPadding, vertical = 12.dp),
            onClickBlock = {
                onApply()
                onBack()
            },
            enabled = state.applyEnabled,
            text = UiText.resource(R.string.apply)
        )
    }
}

@Composable
fun SearchBar(
    title: String,
    onBack: () -> Unit,
    onClear: () -> Unit,
    hasSelection: Boolean,
) {
    Row(
        modifier = QR3.l(
            Modifier
                .fillMaxWidth()
                .background(LocalColors.current.headerBackground)
                .padding(DefaultPadding)
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawableIcon(
            Modifier
                .size(24.dp)
                .noRippleClickable { onBack() },
            R.drawable.ic_close,
            LocalColors.current.textPrimary,
        )
        HorizontalSpacer(DefaultPadding)
        Text(
            text = title,
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.title,
        )
        // The weighted spacer pushes the clear action to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // Clear all is shown only while some filter is selected.
        if (hasSelection) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .clickable { onClear() },
            ) {
                Text(
                    text = stringResource(R.string.clear_all),
                    color = LocalColors.current.textPrimary,
                    style = LocalTypography.current.action,
                )
            }
        }
    }
}
