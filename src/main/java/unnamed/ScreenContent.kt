/*
 * Composables for a wallet-choosing sheet and a plain key-value row. ShowLoadingScreen reads the
 * view model's state, sends the screen type once on entering, and draws a title above content that
 * animates between loading and loaded. The sheet controller from the composition goes down to
 * LoadingStateContent together with the selection callback. ClickableRow lays out a key on the
 * left and a value on the right, with the whole row clickable.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun ShowLoadingScreen(
    viewModel: TransferChooseWalletViewModel = hiltViewModel(),
    @StringRes titleRes: Int,
    screenType: String,
    onSelect: (TransferSelectedWalletInfoUiModel?) -> Unit
) {
    // Collected as a State object; each animated content passes LoadingStateContent a State holding
    // the value it shows.
    val state = viewModel.state.collectAsState()
    // Read here because composition locals can only be read inside a composable; it is then passed
    // down to LoadingStateContent.
    val cache = LocalSheetController.current

    // On entering, the screen's type (the coin code) goes to the view model.
    ScreenEnterEffect {
        viewModel.onEvent(ScreenTypeEvent(screenType))
    }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            modifier = Modifier.padding(start = Dimensions.horizontalPadding, top = 12.dp, bottom = 12.dp),
            text = localizedString(titleRes),
            color = LocalAppColors.current.itemValue,
            style = LocalAppTypography.current.small
        )

        // Because contentKey is isLoading, a transition only plays when the loading flag flips;
        // any other state change updates the current content in place.
        AnimatedContent(
            targetState = state.value,
            label = "loading",
            contentKey = { it.isLoading }
        ) { target ->
            LoadingStateContent(
                rememberUpdatedState(target),
                onSelect,
                cache
            )
        }
    }
}

@Composable
fun ClickableRow(
    key: String,
    value: String,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the padded area also takes taps and shows the ripple.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(horizontal = Dimensions.horizontalPadding, vertical = 12.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = key,
            color = LocalAppColors.current.itemValue,
            style = LocalAppTypography.current.body,
        )

        // Takes all the leftover width, which pushes the value text to the right edge.
        Box(
            modifier = Modifier.weight(1f)
        )

        Text(
            text = value,
            color = LocalAppColors.current.itemValue,
            style = LocalAppTypography.current.body,
        )
    }
}
