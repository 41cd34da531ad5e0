package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.belvirel.bundle.R

/**
 * Login form with one pager page per auth type. Tapping a tab goes through onAuthTypeSelected, and
 * the pager follows state.currentAuthVariant.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    state: AuthScreenState,
    authConfig: AuthConfig,
    onBackClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onPhoneChanged: (String) -> Unit,
    onPhonePasswordChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailPasswordChanged: (String) -> Unit,
    onPhoneCodeChanged: (String) -> Unit,
    onLoginClick: () -> Unit,
    onAuthTypeSelected: (AuthVariant) -> Unit,
    onSubmit: (AlternativeAuth) -> Unit,
    onSearchChange: (String) -> Unit,
    onCountrySelected: (CountryItem) -> Unit
) {
    // Page count is read through a lambda, so it follows later changes to state.authTypePages.
    val pagerState = rememberPagerState(pageCount = { state.authTypePages.size })
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()

    // Keeps the pager on the selected auth type
    LaunchedEffect(state.currentAuthVariant) {
        // Assumes currentAuthVariant is one of state.authTypePages, because the page index comes from
        // its position in that list.
        pagerState.animateScrollToPage(state.authTypePages.indexOf(state.currentAuthVariant))
    }

    // Labels are rebuilt only when the auth type list changes. They keep the order of authTypePages,
    // so tab index N always means authTypePages[N].
    val authFormItem = remember(state.authTypePages) {
        state.authTypePages.map {
            StringValues.textOf(
                when (it) {
                    AuthVariant.EMAIL -> R.string.settings_notifications_email
                    AuthVariant.PHONE -> R.string.settings_notifications_phone
                }
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        // Back hides the soft keyboard first, then hands navigation to onBackClick.
        Toolbar(
            title = UiText.resource(R.string.ui_buttons_log_in),
            containerColor = LocalAppColors.current.surface,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = {
                keyboardController?.hide()
                onBackClick()
            }
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The tapped index is mapped back through state.authTypePages, so tab labels, pages and
            // the list must keep the same order.
            AuthTypeTabs(
                Modifier.padding(start = ScreenHorizontalPadding),
                LocalAppColors.current.background,
                pagerState.currentPage,
                authFormItem,
                { index -> onAuthTypeSelected(state.authTypePages[index]) },
                0
            )
            AuthFields(
                pagerState,
                state,
                authConfig,
                onEmailChanged,
                onEmailPasswordChanged,
                onPhoneChanged,
                onPhonePasswordChanged,
                onPhoneCodeChanged,
                onSearchChange,
                onCountrySelected
            )
            // Email login needs a valid, non-blank email and password
            val email = state.email
            val password = state.emailPassword
            // Relies on all three checks. A field with no error but a blank value still counts as
            // invalid.
            val isEmailFormValid = email.isValid && !email.error && email.value.isNotBlank() &&
                    password.isValid && !password.error && password.value.isNotBlank()
            // Phone login also needs the minimum phone length and a non-blank phone code
            val phone = state.phone
            val phonePassword = state.phonePassword
            // A null phoneNumberLength is treated as 0, which means no length limit. With
            // phoneNumberLength = 10, a phone value of "12345" fails this check.
            val isPhoneFormValid = phone.isValid && !phone.error && phone.value.isNotBlank() &&
                    phone.value.length >= (state.phoneNumberLength ?: 0) && state.phoneCode.isNotBlank() &&
                    phonePassword.isValid && !phonePassword.error && phonePassword.value.isNotBlank()
            // Only the form of the selected auth type counts. The keyboard is hidden
            // before onLoginClick runs.
            Buttons.primary(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = ScreenHorizontalPadding)
                    .padding(top = 32.dp),
                text = StringValues.textOf(R.string.ui_buttons_log_in),
                isEnabled = if (state.currentAuthVariant == AuthVariant.PHONE) isPhoneFormValid else isEmailFormValid,
                isLoading = state.isLoading,
                onClick = {
                    keyboardController?.hide()
                    onLoginClick()
                }
            )
            Buttons.flat(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenHorizontalPadding)
                    .padding(top = 8.dp),
                text = StringValues.textOf(R.string.ui_buttons_forgot_your_password),
                onClick = onForgotPasswordClick
            )
            // Only the default alternative auth option is offered, built with false.
            AlternativeAuthButtons(
                Modifier.padding(horizontal = ScreenHorizontalPadding, vertical = 32.dp),
                listOf(
                    AlternativeAuth.Default(
                        false
                    )
                ),
                onSubmit
            )
        }
    }
}
