package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
 * the pager follows state.selectedAuthType.
 */
@Composable
fun LoginScreen(
    state: AuthFormState,
    authConfig: AuthConfig,
    onBackClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onEmailChanged: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onPhoneChanged: (String) -> Unit,
    onPhoneCodeChanged: (String) -> Unit,
    onPhoneNumberChanged: (String, String) -> Unit,
    onLoginClick: () -> Unit,
    onAuthTypeSelected: (AuthType) -> Unit,
    onSubmit: (AlternativeAuth) -> Unit,
    onPhonePasswordChanged: (String) -> Unit,
    onEmailPasswordChanged: (String) -> Unit
) {
    // Page count is read through a lambda, so it follows later changes to state.authTypes.
    val pagerState = rememberPagerState(pageCount = { state.authTypes.size })
    val keyboardController = LocalSoftwareKeyboardController.current
    val scrollState = rememberScrollState()

    // Keeps the pager on the selected auth type
    LaunchedEffect(state.selectedAuthType) {
        // Assumes selectedAuthType is one of state.authTypes, because the page index comes from
        // its position in that list.
        pagerState.animateScrollToPage(state.authTypes.indexOf(state.selectedAuthType))
    }

    val unpinnedAppBarState = rememberTopBarState()
    val topBarBehavior = rememberTopBarScrollBehavior(unpinnedAppBarState)
    // Labels are rebuilt only when the auth type list changes. They keep the order of authTypes,
    // so tab index N always means authTypes[N].
    val authFormItem = remember(state.authTypes) {
        state.authTypes.map {
            StringValues.textOf(
                when (it) {
                    AuthType.EMAIL -> R.string.settings_notifications_email
                    AuthType.PHONE -> R.string.settings_notifications_phone
                }
            )
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .nestedScroll(topBarBehavior.nestedScrollConnection)
    ) {
        // Back hides the soft keyboard first, then hands navigation to onBackClick.
        AppTopBar(
            size = TopBarSize.MEDIUM,
            topBarTitle = UiText.resource(R.string.ui_buttons_log_in),
            topBarColors = TopBarBackground.Solid(LocalAppColors.current.surface),
            navigationIconTint = LocalAppColors.current.iconPrimary,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = {
                keyboardController?.hide()
                onBackClick()
            },
            behavior = topBarBehavior,
            state = unpinnedAppBarState,
            endContent = null
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // The tapped index is mapped back through state.authTypes, so tab labels, pages and
            // the list must keep the same order.
            AuthTypeTabs(
                Modifier.padding(start = ScreenHorizontalPadding),
                LocalAppColors.current.background,
                pagerState.currentPage,
                authFormItem,
                { index -> onAuthTypeSelected(state.authTypes[index]) },
                0
            )
            AuthFields(
                pagerState,
                state.email,
                state.password,
                4,
                state.phone,
                state.phonePassword,
                4,
                state.authTypes,
                onEmailChanged,
                onPasswordChanged,
                onPhoneChanged,
                onPhoneCodeChanged,
                onPhoneNumberChanged,
                config = authConfig,
                onPhonePasswordChanged = onPhonePasswordChanged,
                onEmailPasswordChanged = onEmailPasswordChanged
            )
            // Email login needs a valid, non-blank email and password
            val email = state.email
            val password = state.password
            // Relies on all three checks. A field with no error but a blank value still counts as
            // invalid.
            val isEmailFormValid = email.isValid && email.error == null && email.value.isNotBlank() &&
                    password.isValid && password.error == null && password.value.isNotBlank()
            // Phone login also needs the minimum phone length and a non-blank phone code
            val phone = state.phone
            val phonePassword = state.phonePassword
            // A null minPhoneLength is treated as 0, which means no length limit. With
            // minPhoneLength = 10, a phone value of "12345" fails this check.
            val isPhoneFormValid = phone.isValid && phone.error == null && phone.value.isNotBlank() &&
                    phone.value.length >= (state.minPhoneLength ?: 0) && state.phoneCode.isNotBlank() &&
                    phonePassword.isValid && phonePassword.error == null && phonePassword.value.isNotBlank()
            // Validity of either form is enough, whichever tab is shown. The keyboard is hidden
            // before onLoginClick runs.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = ScreenHorizontalPadding)
                    .padding(top = 32.dp),
                textButton = StringValues.textOf(R.string.ui_buttons_log_in),
                loadingButton = isEmailFormValid || isPhoneFormValid,
                buttonState = state.isLoading,
                onClickTextView = {
                    keyboardController?.hide()
                    onLoginClick()
                }
            )
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ScreenHorizontalPadding)
                    .padding(top = 8.dp),
                textButton = StringValues.textOf(R.string.ui_buttons_forgot_your_password),
                style = ButtonStyle.FLAT,
                onClickTextView = onForgotPasswordClick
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
