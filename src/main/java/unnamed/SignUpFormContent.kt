/*
 * Lays out the sign-up screen as one vertically scrolling column whose shown values come from
 * formState, theme and the other parameters, and forwards user actions to the supplied callbacks.
 * Callback objects are created inside remember blocks keyed on their inputs, so they are rebuilt
 * only when those inputs change. The column also computes the sign-up button's enabled flag from
 * two alternative validity paths, email or phone, together with the check state and signUpPhone.
 * The colors of the citizen check switch on formState.isCheckError.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Renders the scrollable sign-up form contents: country tabs, input fields, country selector,
 * referral code field, US-citizen check, sign-up button, legal links and continue-with section.
 */
@Composable
fun SignUpFormContent(
    innerPadding: PaddingValues,
    scrollableContentPadding: ScrollState,
    theme: SliderSnapState,
    countriesTabs: List<UiText>,
    countriesTabsUiEvent: (CountriesTabsUiEvent) -> Unit,
    formState: SignUpFormState,
    emailChange: (String) -> Unit,
    secretChange1: (String) -> Unit,
    secretChange2: (String) -> Unit,
    confirm: (String) -> Unit,
    focusedFixAll: (String, Int) -> Unit,
    boardActions: KeyboardActionsConfig,
    inputFieldEvent: (String) -> Unit,
    countrySelect: (ChangelogItem) -> Unit,
    phoneState: MutableState<Boolean>,
    referralEvent: (String) -> Unit,
    termsAndPolicyOpener: AppHyperLink,
    navigationEventProcessor: NavigationEventProcessor,
    showParentDialog: (ContinueWithOption) -> Unit,
    uiState: SelectorUiState,
    theRemovalLoading: () -> Unit,
    usCitizensChecklistLabel: ConfirmationListener,
    usCitizensChecklistToggle: () -> Unit,
) {
    // Padding is applied before verticalScroll, so the inner padding stays fixed around the
    // viewport while the content scrolls inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .verticalScroll(scrollableContentPadding),
    ) {
        // The selected index is read from theme, not formState. The tab callback is remembered
        // with countriesTabsUiEvent and formState as keys, so every new formState value creates a
        // new callback.
        CountryTabsSection(
            Modifier.padding(start = Dimens.SmallSpacing),
            LocalAppColors.current.surface,
            theme.selectedCountryTabIndex,
            countriesTabs,
            remember(countriesTabsUiEvent, formState) {
                TabsEventCallback(2, countriesTabsUiEvent, formState)
            },
            0,
        )

        // All arguments are positional, so reordering this call or FormInputs' parameters would
        // silently swap fields of the same type. Several of these formState fields are also read
        // by the validity checks further down.
        FormInputs(
            theme,
            formState.emailField,
            formState.password,
            formState.passwordConfirm,
            formState.requirements,
            formState.currencyRates,
            formState.passwordVisibilityState,
            formState.confirmPasswordVisibilityState,
            emailChange,
            secretChange1,
            secretChange2,
            confirm,
            focusedFixAll,
            true,
            boardActions,
            inputFieldEvent,
            countrySelect,
        )

        // This shows formState.signUpPhone, which must also be non-null for the sign-up button to
        // be enabled. The search callback is remembered with phoneState as its key.
        CountrySelector(
            modifier = Modifier
                .padding(top = Dimens.SmallSpacing)
                .padding(horizontal = Dimens.SmallSpacing),
            phoneState = formState.signUpPhone,
            onShowSearch = remember(phoneState) {
                PhoneSearchCallback(phoneState, 8)
            },
            phoneError = formState.phoneError,
        )

        // The field is controlled, so the text it shows changes only when
        // formState.referralCodeState changes. Typed input goes only to referralEvent.
        DropdownSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.SmallSpacing)
                .padding(top = 32.dp),
            value = formState.referralCodeState.text,
            onValueChange = referralEvent,
            text = textOf(
                R.string.auth_referral_code_placeholder,
            ),
            label = stringOf(
                R.string.auth_referral_code_label,
            ),
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.SmallSpacing)
                .padding(
                    top = 40.dp,
                    bottom = 24.dp,
                ),
        ) {
            // While the check is flagged, the checkbox and its label use the error color.
            val isCheckError = formState.isCheckError
            // takeUnless returns null while isCheckError is true, so each elvis falls back to the
            // error color. Otherwise it keeps the normal theme color. The box shows
            // formState.checkState and reports changes to theRemovalLoading.
            ToggleSwitch(
                Modifier.size(22.dp),
                formState.checkState,
                theRemovalLoading,
                false,
                checkboxColors(
                    LocalAppColors.current.primary.takeUnless { isCheckError }
                        ?: LocalAppColors.current.error,
                    LocalAppColors.current.outline.takeUnless { isCheckError }
                        ?: LocalAppColors.current.error,
                    LocalAppColors.current.checkmark.value.takeUnless { isCheckError }
                        ?: LocalAppColors.current.error,
                    LocalAppColors.current.outline.takeUnless { isCheckError }
                        ?: LocalAppColors.current.error,
                ),
                0.dp,
                0.dp,
            )
            // The label's click handler is the same theRemovalLoading that the checkbox uses, so a
            // tap on the text and a tap on the box take one path.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = Dimens.SmallSpacing,
                        end = Dimens.SmallSpacing,
                    )
                    .noRippleClickable(null, false, theRemovalLoading),
                text = stringOf(
                    R.string.auth_not_us_citizen_check,
                ),
                color = LocalAppColors.current.textPrimary.takeUnless { isCheckError }
                    ?: LocalAppColors.current.error,
                style = LocalAppTypography.current.caption,
            )
        }

        // Sign-up is possible once either the email inputs or the phone inputs are complete,
        // the check is set and a country is chosen.
        val email = formState.emailField
        // passwordConfirm is compared as a number and must be at least 4. For example, a value of
        // 3 keeps this path false even when the email and password fields are valid, non-blank and
        // error-free.
        val isEmailFormValid = email.isValid && email.error == null && !email.value.isBlank() &&
            formState.password.let { it.isValid && it.error == null && !it.value.isBlank() } &&
            formState.passwordConfirm >= 4
        val phone = formState.requirements
        // A null phoneMinLength gives a minimum of 0, so only non-blankness limits the length.
        // With phoneMinLength 9, an 8-character value fails. This path also needs a non-blank
        // phoneCode, a valid currencyRates field and a passwordVisibilityState of at least 4.
        val isPhoneFormValid = phone.isValid && phone.error == null && !phone.value.isBlank() &&
            phone.value.length >= (formState.phoneMinLength ?: 0) &&
            !formState.phoneCode.isBlank() &&
            formState.currencyRates.let { it.isValid && it.error == null && !it.value.isBlank() } &&
            formState.passwordVisibilityState >= 4

        // Enabling needs at least one complete path, a set check and a non-null signUpPhone. For
        // example, a valid email path with checkState false still leaves the button disabled. The
        // click callback is keyed on formState, so each new state creates a new one.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = Dimens.SmallSpacing)
                .padding(bottom = 16.dp),
            title = textOf(
                R.string.ui_buttons_sign_up,
            ),
            enabled = (isEmailFormValid || isPhoneFormValid) &&
                formState.checkState &&
                formState.signUpPhone != null,
            isLoading = formState.isLoading,
            onAction = remember(formState, usCitizensChecklistLabel, usCitizensChecklistToggle) {
                SignUpClickCallback(formState, usCitizensChecklistLabel, usCitizensChecklistToggle)
            },
        )

        // Only the style of termsAndPolicyOpener is used here. Each of the three links below
        // reuses this style with its own fixed address.
        val linkStyle = termsAndPolicyOpener.style
        // Links are keyed by their localized label, so if two labels resolved to the same text,
        // mapOf would keep only the later entry. Link clicks go to a callback remembered with
        // navigationEventProcessor as its key.
        HyperLinksText(
            modifier = Modifier
                .padding(horizontal = 54.dp),
            text = stringOf(
                R.string.auth_by_signing_up,
            ),
            links = mapOf(
                stringOf(
                    R.string.auth_terms_of_use,
                ) to AppHyperLink(
                    linkStyle,
                    "https://service.example/tos",
                ),
                stringOf(
                    R.string.auth_aml_policy,
                ) to AppHyperLink(
                    linkStyle,
                    "https://service.example/aml",
                ),
                stringOf(
                    R.string.auth_privacy_policy,
                ) to AppHyperLink(
                    linkStyle,
                    "https://service.example/privacy",
                ),
            ),
            onAction = remember(navigationEventProcessor) {
                LinkClickCallback(navigationEventProcessor, 6)
            },
        )
        // Offers exactly one option, Standard with usOnly set to false, and passes the chosen
        // option to showParentDialog.
        ContinueWithSection(
            modifier = Modifier
                .padding(horizontal = Dimens.SmallSpacing, vertical = 32.dp),
            actions = listOf(
                ContinueWithOption.Standard(usOnly = false),
            ),
            onAction = showParentDialog,
        )
        // This is emitted inside the scrolling column, so it scrolls with the form. It receives
        // the same navigationEventProcessor as the links, along with uiState.
        SelectorItemBinding(
            navigationEventProcessor,
            uiState,
            null,
        )
    }
}
