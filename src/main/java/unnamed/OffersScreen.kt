/*
 * Shows an offers screen: a toolbar with a back button above a scrolling list with one row per
 * offer. A Hilt-provided view model supplies the state and a flow of effects. Each row's click
 * hands an OfferLinkClick effect to that view model, and every effect from the flow goes to
 * params.onEffect.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun OffersScreen(params: RowParams) {
    // The view model is scoped by hiltViewModel, so it outlives recompositions of this screen.
    val viewModel = hiltViewModel<StakingOffersViewModel>()
    // Read as Compose state, so each new state value recomposes the screen and rebuilds the list
    // from its offers.
    val state by viewModel.state.collectAsState()

    // Effects are not rendered here; every one is passed to params.onEffect.
    CollectEvents(viewModel.effectFlow) { params.onEffect(it) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        // Tapping the navigation icon calls params.navigateBack instead of acting on the view
        // model.
        Toolbar(
            title = UiText.resource(R.string.offers),
            titleColor = LocalAppColors.current.textPrimary,
            onNavigationClick = { params.navigateBack() },
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow
        )

        // A fixed 24dp gap between the toolbar and the first offer row.
        Spacer(Modifier.height(24.dp))

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by composeKey, so keys must be unique within state.offers or LazyColumn
            // throws. A missing or non-numeric apr gives percent 0f, while "4.5" gives 4.5f. A
            // click sends nothing when currencyIconUrl is null.
            items(
                items = state.offers,
                key = { it.composeKey },
                contentType = { it }
            ) { offer ->
                WalletSelectorRow(
                    modifier = Modifier
                        .padding(horizontal = Dimens.SmallSpacing)
                        .padding(vertical = 6.dp),
                    title = offer.currencyCode.orEmpty(),
                    icon = offer.currencyIconUrl ?: "",
                    value = offer.periodDays ?: "",
                    percent = offer.apr?.toFloatOrNull() ?: 0f,
                    onClick = {
                        offer.currencyIconUrl?.let { viewModel.sendEffect(OfferLinkClick(it)) }
                    }
                )
            }
        }
    }
}
