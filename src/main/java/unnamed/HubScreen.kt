package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R

/**
 * The hub tab's page: the services and the ways to earn that the server lists, with the sections'
 * titles of SectionContents. A tapped entry opens
 * its link through the router: a link of the app's own site opens its screen, another web address
 * the in-app browser.
 */
@Composable
fun PickerContent(router: HubRouter) {
    val viewModel: HubViewModel = hiltViewModel()
    val state = viewModel.state.collectAsStateWithLifecycle()
    HubContent(
        state = state.value,
        onItemClick = { item -> item.actionUrl?.let { router.renderState(DeepLink(it)) } },
    )
}

@Composable
fun HubContent(state: State, onItemClick: (HubInfoModel) -> Unit) {
    val services = state.hubInfo?.services.orEmpty()
    val earnMoney = state.hubInfo?.earnMoney.orEmpty()
    val serviceItem = remember(services, onItemClick) { PaymentMethodListItem(services, onItemClick) }
    val earnMoneyItem = remember(earnMoney, onItemClick) { PaymentMethodListItem(earnMoney, onItemClick) }
    Column(
        Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        Text(
            text = stringResource(R.string.hub),
            modifier = Modifier.padding(horizontal = Dimens.SmallSpacing, vertical = 16.dp),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.heading,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            item(content = SectionContents.SERVICES_TITLE)
            items(services.size) { serviceItem(this, it) }
            item(content = SectionContents.DIVIDER)
            // while the page loads, the ways to earn show as placeholder rows under their title
            if (state.isLoading && earnMoney.isEmpty()) {
                item(content = SectionContents.EARN_MONEY_LIST)
            } else {
                item(content = SectionContents.EARN_MONEY_TITLE)
                items(earnMoney.size) { earnMoneyItem(this, it) }
            }
        }
    }
}
