/*
 * Builds the balance report screen, which collects a date and an email address and sends them,
 * driven by a Hilt view model. BalanceReportScreen reads the model's state, hands one-off effects
 * (the date period picker and the confirmation dialog) to the router, and turns each UI callback
 * into an EmailCheckEvent passed to handleEvents. BalanceReportContent draws everything from
 * EmailCheckState alone: a date field, an email field that is disabled while the account email is
 * used, a checkbox row and a send button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

@Composable
fun BalanceReportScreen(
    router: BalanceReportRouter,
) {
    // hiltViewModel takes the model from the nearest ViewModelStoreOwner, so the same instance
    // survives recomposition and configuration changes.
    val viewModel: BalanceReportViewModel = hiltViewModel()
    // Each new state emission recomposes the screen through this delegated value.
    val state by viewModel.state.collectAsState()

    // Effects are one-shot, so they go to the router instead of into state; each branch passes
    // only the effect's payload to handleEffect.
    CollectEvents(viewModel.effectFlow) { event ->
        when (event) {
            is EmailCheckEffect.ShowDatePeriod -> router.handleEffect(event.dialog)
            is ShowConfirmationDialog -> router.handleEffect(event.config)
        }
    }

    // Each callback sends exactly one event; the checkbox callback forwards the new checked value
    // unchanged as EmailChecked.
    BalanceReportContent(
        state = state,
        onBack = router::navigateBack,
        onDateClick = { viewModel.handleEvents(EmailCheckEvent.DateSelectClicked) },
        onEmailChanged = { viewModel.handleEvents(EmailCheckEvent.EmailChanged(it)) },
        onUseCurrentEmailChanged = { viewModel.handleEvents(EmailCheckEvent.EmailChecked(it)) },
        onSendClick = { viewModel.handleEvents(EmailCheckEvent.SendEmail) },
    )
}

/**
 * TopAppBar and TopAppBarDefaults are experimental Material3 APIs, so the opt-in is required.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BalanceReportContent(
    state: EmailCheckState,
    onBack: () -> Unit,
    onDateClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onUseCurrentEmailChanged: (Boolean) -> Unit,
    onSendClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.background)
            .fillMaxSize()
    ) {
        TopAppBar(
            title = { Text(text = stringResource(R.string.balancereport_title)) },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    // A null contentDescription leaves the back button without a spoken label.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = LocalAppColors.current.background)
        )

        VerticalSpacer(28.dp)

        Column(
            modifier = Modifier.padding(horizontal = ScreenHorizontalPadding)
        ) {
            LabeledComponent(
                label = LabelConfig(
                    text = R.string.balancereport_title_date.toUiText(),
                    style = LocalAppTypography.current.subtitle,
                    color = LocalAppColors.current.textPrimary,
                    padding = PaddingValues(bottom = 8.dp)
                )
            ) {
                // Shows the formatted date, or the hint while selectedDate is null; the field only
                // reacts to clicks, which request the picker.
                SelectableInputField(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.selectedDate?.formatDate() ?: stringResource(R.string.balancereport_hint_date),
                    height = 48.dp,
                    textStyle = LocalAppTypography.current.body,
                    iconSize = 24.dp,
                    textColor = LocalAppColors.current.textPrimary,
                    onClick = onDateClick
                )
            }

            VerticalSpacer(28.dp)

            LabeledComponent(
                label = LabelConfig(
                    text = R.string.balancereport_title_email.toUiText(),
                    style = LocalAppTypography.current.subtitle,
                    color = when {
                        // Order matters: when the account email is checked the label stays
                        // disabled-coloured even if isErrorOnEmail is also true.
                        state.isAccountEmailChecked -> LocalAppColors.current.textDisabled
                        state.isErrorOnEmail -> LocalAppColors.current.error
                        else -> LocalAppColors.current.textPrimary
                    },
                    padding = PaddingValues(bottom = 4.dp)
                ),
                supportingLabel = if (state.isErrorOnEmail) {
                    LabelConfig(
                        text = R.string.balancereport_error_email.toUiText(),
                        style = LocalAppTypography.current.caption,
                        color = LocalAppColors.current.error,
                        icon = R.drawable.ic_alert_circle,
                        padding = PaddingValues(top = 4.dp)
                    )
                } else {
                    null
                },
                isError = state.isErrorOnEmail
            ) {
                // A disabled field gets the disabled background; an error turns the border to the
                // error colour; a null email is shown as an empty string.
                AppTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            if (state.isAccountEmailChecked) LocalAppColors.current.backgroundDisabled else Color.Transparent,
                            RoundedCornerShape(10.dp)
                        )
                        .border(
                            1.dp,
                            if (state.isErrorOnEmail) LocalAppColors.current.error else LocalAppColors.current.border,
                            RoundedCornerShape(10.dp)
                        ),
                    value = state.email ?: "",
                    onValueChange = onEmailChanged,
                    placeholder = R.string.balancereport_hint_email.toUiText(),
                    enabled = !state.isAccountEmailChecked,
                    isError = state.isErrorOnEmail,
                    keyboardOptions = rememberKeyboardOptions()
                )
            }
        }

        VerticalSpacer(4.dp)

        // The whole row toggles the checkbox, but only while the account email is available.
        Row(
            modifier = Modifier
                .padding(start = 4.dp, end = ScreenHorizontalPadding)
                .appClickable(enabled = state.isAccountEmailAvailable) {
                    // The row sends the negation of the current state: if isAccountEmailChecked is
                    // false, a tap sends true.
                    onUseCurrentEmailChanged(!state.isAccountEmailChecked)
                },
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppCheckbox(
                checked = state.isAccountEmailChecked,
                onCheckedChange = onUseCurrentEmailChanged,
                enabled = state.isAccountEmailAvailable
            )
            Text(
                text = stringResource(R.string.balancereport_title_use_current_email),
                style = LocalAppTypography.current.body,
                color = if (state.isAccountEmailAvailable) {
                    LocalAppColors.current.textPrimary
                } else {
                    // When no account email is available, the label is dimmed to match the
                    // disabled checkbox.
                    LocalAppColors.current.textSecondary
                }
            )
        }

        VerticalSpacer(20.dp)

        // Example: with a date chosen, email "  " and the checkbox off, the blank email disables
        // the button; ticking the checkbox enables it. Any load in progress disables it.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ScreenHorizontalPadding),
            text = UiText.resource(R.string.balancereport_action_send),
            // Sending needs a date and either a typed email or the current account email
            enabled = !state.isLoading && state.selectedDate != null &&
                (!state.email.isNullOrBlank() || state.isAccountEmailChecked),
            isLoading = state.isLoading,
            onClick = onSendClick
        )
    }
}
