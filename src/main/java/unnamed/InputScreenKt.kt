/*
 * Builds the screen for adding or changing an e-mail address or a phone number. showScreen gets
 * CountrySearchViewModel through Hilt, collects its uiState and the country picker's state, and
 * passes them with the view model's handlers to showContent. showContent draws only from those
 * arguments plus one local flag for the country list. User input goes back through the handlers,
 * and the view model's effects go out to destination.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * The e-mail/phone screen: takes the view model, starts it with the screen's arguments, hands its
 * effects to the navigator (the code dialog; a confirmed change closes the screen) and shows
 * showContent.
 */
@Composable
internal fun showScreen(destination: EmailPhoneScreen) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recomposition gets
    // the same view model back.
    val viewModel = hiltViewModel<CountrySearchViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    val pickerState = viewModel.countryPicker.state.collectAsState()
    // Keyed on viewModel and destination, so onScreenStarted runs on the first composition and
    // again only when one of them changes. It is skipped when config is null.
    LaunchedEffect(viewModel, destination) {
        destination.config?.let { viewModel.onScreenStarted(it) }
    }
    HandleEffects(viewModel.effectFlow) {
        // An effect of any other kind is ignored by this when.
        when (it) {
            is DialogAction -> destination.handleEffect(it)
            ConfirmationSucceededEffect -> destination.navigateBack()
        }
    }
    // Reading .value here makes showScreen recompose whenever either flow emits. showContent gets
    // only state and callbacks, so it depends on no view model.
    showContent(
        uiState.value,
        pickerState.value,
        destination::navigateBack,
        viewModel::onValueChange,
        viewModel::onPasswordValueChange,
        viewModel::setCountryCode,
        viewModel::onContinue,
        viewModel::searchChange,
        viewModel::onCountrySelected,
    )
}

/**
 * The toolbar with the action's title; the action's caption; an e-mail field, or a phone field with
 * its dial code and country picker; the password when it is asked for; Continue, or the loader while
 * loading.
 */
@Composable
fun showContent(
    state: LoginState,
    pickerState: AuthConfig,
    onBack: () -> Unit,
    onValueChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onCountryCodeChange: (String) -> Unit,
    onContinue: () -> Unit,
    onSearchChange: (String) -> Unit,
    onCountrySelected: (CountryItem) -> Unit,
) {
    val colors = LocalAppColors.current
    // While action is null the toolbar has no title, no caption or field is drawn, and the button
    // falls back to the generic Continue label.
    val action = state.viewState
    val input = state.login
    Column(modifier = Modifier.fillMaxWidth().fillMaxSize().background(colors.background)) {
        Toolbar(
            containerColor = colors.toolbarBackground,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = action?.let { UiText.resource(it.titleRes) },
            titleColor = colors.textPrimary,
        )
        // The Box lets the loader overlay the form instead of being laid out below it.
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding)) {
                Spacer(modifier = Modifier.height(16.dp))
                // The change actions warn that withdrawals will be blocked for a while.
                action?.caption?.let {
                    Text(text = it.compose(), color = colors.textSecondary, style = LocalAppTypography.current.body)
                    Spacer(modifier = Modifier.height(32.dp))
                }
                // Inside the non-null branches action is smart-cast, which lets action.subtitleRes
                // be read directly.
                when (action) {
                    // isError follows input.isValid, so the field is flagged whenever the view
                    // model marks the input invalid.
                    PinAction.AddEmail, PinAction.ChangeEmail -> AppTextField(
                        modifier = Modifier.fillMaxWidth(),
                        value = input.value,
                        onValueChange = onValueChange,
                        label = UiText.resource(action.subtitleRes),
                        placeholder = UiText.resource(R.string.settings_security_enter_new_email_address),
                        isError = !input.isValid,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    )
                    // Phone actions show a country row, an optional country list and a number
                    // field whose handler drops non-digits. For example, typing 555-01 23 reaches
                    // onValueChange as 5550123.
                    PinAction.AddPhone, PinAction.ChangePhone -> {
                        // remember holds the flag only while this branch stays in composition, so
                        // switching to an e-mail action and back resets the list to closed.
                        var pickerOpen by remember { mutableStateOf(false) }
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Shows the first country flagged isSelected, or the select-country
                            // prompt when none is flagged. Tapping the text opens or closes the
                            // list.
                            Text(
                                text = pickerState.countries.firstOrNull { it.isSelected }?.name
                                    ?: UiText.resource(R.string.auth_select_country).compose(),
                                modifier = Modifier.weight(1f).clickable { pickerOpen = !pickerOpen }.padding(vertical = 12.dp),
                                color = colors.textPrimary,
                                style = LocalAppTypography.current.body,
                            )
                            // The dial code is edited apart from the number and goes to
                            // onCountryCodeChange unfiltered. The +1 is only placeholder text.
                            AppTextField(
                                modifier = Modifier.width(96.dp),
                                value = state.countryCode,
                                onValueChange = onCountryCodeChange,
                                placeholder = UiText.Str("+1"),
                                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                            )
                        }
                        if (pickerOpen) {
                            // Choosing a country closes the list first and then reports the
                            // choice, so the next recomposition draws no list.
                            CountryList(pickerState, onSearchChange) {
                                pickerOpen = false
                                onCountrySelected(it)
                            }
                        }
                        // Keeps only the digits of the typed text
                        AppTextField(
                            modifier = Modifier.fillMaxWidth(),
                            value = input.value,
                            onValueChange = { text -> onValueChange(text.filter { it.isDigit() }) },
                            label = UiText.resource(action.subtitleRes),
                            isError = !input.isValid,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        )
                    }
                    // With no action no field is drawn, but the error text, the password field and
                    // the loader below still render from state.
                    null -> {}
                }
                // The error line sits under whichever field was drawn and shows only while the
                // view model has set an error.
                input.error?.let {
                    Text(text = it.compose(), color = colors.error, modifier = Modifier.padding(top = 4.dp))
                }
                // The password field is shown with a strength meter, and its strength also gates
                // the button below.
                if (state.showPassword) {
                    PasswordField(
                        modifier = Modifier.padding(top = ScreenHorizontalPadding),
                        label = UiText.resource(R.string.ui_input_password).compose(),
                        value = state.password.value,
                        onValueChange = onPasswordChange,
                        showPasswordStrength = true,
                        passwordStrength = state.passwordStrength,
                    )
                }
                // While isLoading is true the button is removed rather than disabled, so
                // onContinue cannot be called. For example, an empty contact keeps it disabled
                // even at strength 5.
                if (!state.isLoading) {
                    // Enabled with a contact typed and, when a password is asked for, a strength of
                    // at least 4.
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                        text = UiText.resource(action?.titleRes ?: R.string.ui_buttons_continue),
                        enabled = input.value.isNotEmpty() && (!state.showPassword || state.passwordStrength >= 4),
                        onClick = onContinue,
                    )
                }
            }
            // Drawn after the form inside the Box, the indicator sits on top of it, centred.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}
