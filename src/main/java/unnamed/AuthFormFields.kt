/*
 * Builds the sign-in form as a pager whose page index picks an entry of state.authTypePages, and
 * that entry's variant chooses the email or the phone fields. Values and errors come from state,
 * and every edit leaves through a callback. The only local state is the phone page's picker flag.
 * Opening it shows CountryList inline, and a pick closes the picker before the country is
 * reported.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * The sign-in form's pages, one per entry of state.authTypePages: e-mail and password, or the
 * phone's dial code (typed, or taken from the country picker), number and password. Each field
 * shows the error the form or the server gave it.
 */
@Composable
fun AuthFields(
    pagerState: PagerState,
    state: AuthScreenState,
    config: AuthConfig,
    onEmailChanged: (String) -> Unit,
    onEmailPasswordChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    onPhonePasswordChanged: (String) -> Unit,
    onPhoneCodeChanged: (String) -> Unit,
    onSearchChange: (String) -> Unit,
    onCountrySelected: (CountryItem) -> Unit,
) {
    // Pages change through the tabs only, so a swipe can't leave the pager off the selected variant.
    HorizontalPager(state = pagerState, userScrollEnabled = false, verticalAlignment = Alignment.Top) { page ->
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding)) {
            // The page index must be within authTypePages. The pager's page count comes from
            // pagerState, so the two have to agree or this lookup throws.
            when (state.authTypePages[page]) {
                AuthVariant.EMAIL -> {
                    LoginField(R.string.ui_input_email_address, state.email, onEmailChanged, KeyboardType.Email)
                    PasswordFieldOf(state.emailPassword, onEmailPasswordChanged)
                }
                AuthVariant.PHONE -> {
                    // The flag is remembered within this page's composition, so the picker starts
                    // closed whenever the phone page is composed anew.
                    var pickerOpen by remember { mutableStateOf(false) }
                    Row(modifier = Modifier.padding(top = 32.dp), verticalAlignment = Alignment.CenterVertically) {
                        // Shows the picked country's name, or a prompt when none is picked; a tap
                        // toggles the picker.
                        Text(
                            text = state.selectedCountry?.name ?: UiText.resource(R.string.auth_select_country).compose(),
                            modifier = Modifier.weight(1f).clickable { pickerOpen = !pickerOpen }.padding(vertical = 12.dp),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.body
                        )
                        // The typed dial code goes straight to onPhoneCodeChanged; "+1" is only a
                        // placeholder hint.
                        AppTextField(
                            modifier = Modifier.width(96.dp),
                            value = state.phoneCode,
                            onValueChange = onPhoneCodeChanged,
                            placeholder = UiText.Str("+1"),
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                        )
                    }
                    // The picker is laid out inline between the country row and the number field,
                    // pushing the fields below it down.
                    if (pickerOpen) {
                        CountryList(config, onSearchChange) {
                            // Closes the picker before reporting the pick.
                            pickerOpen = false
                            onCountrySelected(it)
                        }
                    }
                    LoginField(R.string.settings_personal_security_phone_number, state.phone, onPhoneChanged, KeyboardType.Phone)
                    // The phone page has its own password value, separate from the email page's.
                    PasswordFieldOf(state.phonePassword, onPhonePasswordChanged)
                }
            }
        }
    }
}

/**
 * A labelled field for a login value. Its error message shows as a red hint under the label, and
 * the field is marked as an error when the error flag is set or the value is not valid. The clear
 * icon sends an empty string through onChange.
 */
@Composable
private fun LoginField(label: Int, field: ModifierColors<String>, onChange: (String) -> Unit, keyboardType: KeyboardType) {
    LabeledIconRow(
        modifier = Modifier.padding(top = 24.dp),
        label = UiText.resource(label),
        hint = field.errorMessage?.let { LabeledComponentText(it, color = LocalAppColors.current.error) },
    ) {
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = field.value,
            onValueChange = onChange,
            placeholder = UiText.resource(label),
            trailingIcon = { ClearIconButton(field.value) { onChange("") } },
            isError = field.error || !field.isValid,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
        )
    }
}

/**
 * Unlike LoginField, only field.error marks this field as an error; isValid is not checked. The
 * message appears as supporting text.
 */
@Composable
private fun PasswordFieldOf(field: ModifierColors<String>, onChange: (String) -> Unit) {
    PasswordField(
        modifier = Modifier.padding(top = 24.dp),
        label = UiText.resource(R.string.ui_input_password).compose(),
        value = field.value,
        supportingText = field.errorMessage,
        onValueChange = onChange,
        isError = field.error,
    )
}

/** The picker: a search field over the countries of [config]; a tap on one picks it. */
@Composable
internal fun CountryList(config: AuthConfig, onSearchChange: (String) -> Unit, onPick: (CountryItem) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().background(LocalAppColors.current.surface)) {
        // The field only reports the search text, and the countries are listed exactly as config
        // gives them, so any narrowing happens wherever onSearchChange leads.
        AppTextField(
            modifier = Modifier.fillMaxWidth(),
            value = config.search,
            onValueChange = onSearchChange,
            placeholder = UiText.resource(R.string.ui_input_search_country),
        )
        // Every country is composed at once in a plain column, not a lazy list.
        config.countries.forEach { country ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onPick(country) }.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A country without an icon shows only its name, still inset by 8dp.
                country.iconResId?.let { ResourceIcon(it) }
                Text(country.name, modifier = Modifier.padding(start = 8.dp), color = LocalAppColors.current.textPrimary)
            }
        }
    }
}

/**
 * Draws a decorative drawable 24dp wide, used here for the country icons.
 */
@Composable
private fun ResourceIcon(res: Int) {
    androidx.compose.foundation.Image(
        painter = androidx.compose.ui.res.painterResource(res),
        contentDescription = null,
        modifier = Modifier.width(24.dp)
    )
}
