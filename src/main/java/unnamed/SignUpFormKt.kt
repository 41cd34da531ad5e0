/*
 * Builds the sign-up screen with Jetpack Compose. SignUpScreen gets a Hilt view model, collects
 * its uiState and country-search state, and forwards the view model's events to the navigator. It
 * then passes the view-model methods down as callbacks to SignUpContent. SignUpContent lays out a
 * Scaffold with a collapsing top app bar and hands the form body its remembered UI objects: the
 * pager, scroll state, focus holder and tracker. State flows down as parameters, and each user
 * edit flows back up through a lambda. DropdownSection and CountrySelector are standalone pieces:
 * the first toggles expandable content with local state, the second shows a country or a
 * placeholder, coloured by an error flag.
 */
package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R

/**
 * Holds no business state of its own. Only UI objects that must survive recomposition are
 * remembered here, and every user action is reported through the callback parameters.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignUpContent(
    state: SignUpState,
    stateValue: SignUpStateValue,
    onBackClick: () -> Unit,
    onSignUp: () -> Unit,
    onPhoneChanged: (String) -> Unit,
    onPhonePasswordChanged: (String) -> Unit,
    onEmailChanged: (String) -> Unit,
    onEmailPasswordChanged: (String) -> Unit,
    onReferralCodeChanged: (String) -> Unit,
    onAuthVariantChanged: (AuthorizationVariant) -> Unit,
    onCountryCodeChanged: (String, Int) -> Unit,
    onExternalSignIn: (ExternalAuthProvider) -> Unit,
    onIsNotUsCitizenClick: () -> Unit,
    onCountrySelected: (AvailableCountryModel) -> Unit,
    onSearchChanged: (String) -> Unit,
    onFocusChanged: (TextFieldIds?) -> Unit,
) {
    // The page-count lambda reads authVariants.size, so the pager has exactly one page per
    // variant, in list order.
    val pagerState = rememberPagerState { state.authVariants.size }
    val focusManager = LocalFocusManager.current
    val scrollState = androidx.compose.foundation.rememberScrollState()
    val topAppBarState = rememberTopAppBarState()
    // With exitUntilCollapsed, the bar collapses as content scrolls up and expands again only when
    // scrolled back to the top. It only sees scroll events because the Scaffold modifier attaches
    // its nestedScrollConnection.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topAppBarState)
    // Titles are recomputed only when the authVariants list changes, and they keep its order, so
    // tab i matches pager page i. The when is an expression, so it must have a branch for every
    // variant that can appear.
    val tabs = remember(state.authVariants) {
        state.authVariants.map { variant ->
            val titleRes = when (variant) {
                AuthorizationVariant.EMAIL -> R.string.settings_notifications_email
                AuthorizationVariant.PHONE -> R.string.settings_notifications_phone
            }
            stringResourceValue(titleRes)
        }
    }
    val linkStyle = LinkStyle(SpanStyle(textDecoration = TextDecoration.Underline))
    // Both are remembered so the same instances are kept across recompositions and shared with the
    // form body.
    val focusHolder = remember { FocusHolder() }
    val textFieldTracker = remember { TextFieldTracker(0) }

    // Keep the pager on the selected authorization variant
    LaunchedEffect(state.selectedAuthVariant) {
        // The effect restarts whenever the selection changes. With authVariants [EMAIL, PHONE] and
        // PHONE selected, indexOf gives 1, so the pager animates to the second page.
        pagerState.animateScrollToPage(state.authVariants.indexOf(state.selectedAuthVariant))
    }

    // rememberUpdatedState keeps one State object whose value is replaced on each recomposition,
    // so whoever reads it later runs the latest onCountrySelected rather than one captured
    // earlier.
    val countryPickerContent = rememberUpdatedState<@Composable () -> Unit> {
        CountryPickerSheet(onCountrySelected = onCountrySelected)
    }

    // The theme background is drawn by the modifier while containerColor stays transparent, so the
    // Scaffold does not paint over it.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeHost.currentColors.backgroundColor, RectangleShape)
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            SignUpAppBarContent(
                onBackClick = onBackClick,
                scrollBehavior = scrollBehavior,
                topAppBarState = topAppBarState,
            )
        },
        containerColor = Color.Transparent,
    ) { paddingValues ->
        SignUpFormContent(
            paddingValues = paddingValues,
            scrollState = scrollState,
            pagerState = pagerState,
            tabs = tabs,
            onAuthVariantChanged = onAuthVariantChanged,
            state = state,
            onPhoneChanged = onPhoneChanged,
            onPhonePasswordChanged = onPhonePasswordChanged,
            onEmailChanged = onEmailChanged,
            onEmailPasswordChanged = onEmailPasswordChanged,
            onCountryCodeChanged = onCountryCodeChanged,
            stateValue = stateValue,
            onSearchChanged = onSearchChanged,
            onFocusChanged = onFocusChanged,
            countryPickerContent = countryPickerContent,
            onReferralCodeChanged = onReferralCodeChanged,
            linkStyle = linkStyle,
            focusHolder = focusHolder,
            onExternalSignIn = onExternalSignIn,
            textFieldTracker = textFieldTracker,
            onIsNotUsCitizenClick = onIsNotUsCitizenClick,
            focusManager = focusManager,
            onSignUp = onSignUp,
        )
    }
}

/**
 * Clicking the header only flips the local showSheet flag; the onClick parameter is never called
 * here and is just passed to DropdownSectionContent. showSheet starts false and is lost when this
 * composable leaves composition.
 */
@Composable
fun DropdownSection(
    modifier: Modifier,
    label: String,
    onClick: (String) -> Unit,
    value: StringValue,
    hint: String?,
) {
    var showSheet by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .appClickable(
                    indication = rememberAppIndication(),
                    onClick = { showSheet = !showSheet },
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With a null hint the row holds only the chevron, with no leading text or spacer.
            if (hint != null) {
                TextStyleText(
                    text = hint,
                    color = ThemeHost.currentColors.textColor,
                    style = ThemeHost.currentTypography.label,
                )
                Spacer(Modifier.width(2.dp))
            }
            // The chevron turns 180 degrees while the section is open, so it points up when
            // expanded.
            TintedIcon(
                modifier = Modifier
                    .rotate(if (showSheet) 180f else 0f)
                    .size(18.dp),
                icon = R.drawable.ic_chevron_down,
                tint = ThemeHost.currentColors.textColor,
            )
        }
        Spacer(Modifier.height(6.dp))
        // Content grows in with a fade when opened and shrinks out with a fade when closed.
        AnimatedVisibility(
            visible = showSheet,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            DropdownSectionContent(
                label = label,
                onClick = onClick,
                value = value,
            )
        }
    }
}

/**
 * isError turns the label, name and chevron to errorColor and the border to errorColor. Otherwise
 * the text uses textColor and the border uses strokeColor.
 */
@Composable
fun CountrySelector(
    modifier: Modifier,
    country: AvailableCountryModel?,
    onClick: () -> Unit,
    isError: Boolean,
) {
    val textColor = if (isError) {
        ThemeHost.currentColors.errorColor
    } else {
        ThemeHost.currentColors.textColor
    }
    // A null country shows the select-country placeholder text instead of a name.
    val countryName = country?.name
        ?: StringValue.resource(R.string.auth_select_country).asString()

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        TextStyleText(
            text = StringValue.resource(R.string.auth_country).asString(),
            modifier = Modifier.padding(bottom = 4.dp),
            color = textColor,
            style = ThemeHost.currentTypography.label,
        )
        val borderColor = if (isError) {
            ThemeHost.currentColors.errorColor
        } else {
            ThemeHost.currentColors.strokeColor
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .border(BorderStroke(1.dp, borderColor), RoundedCornerShape(10.dp))
                .padding(horizontal = Dimensions.horizontalPadding, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The flag is shown only for a selected country; a country whose flagRes is null falls
            // back to the dot drawable.
            if (country != null) {
                ResourceImage(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(24.dp)
                        .clip(CircleShape),
                    imageRes = country.flagRes ?: R.drawable.dot,
                    contentScale = ContentScale.Crop,
                )
            }
            // weight(1f) gives the name all remaining width, which keeps the chevron pinned at the
            // end of the row.
            TextStyleText(
                text = countryName,
                modifier = Modifier.weight(1f, fill = true),
                color = textColor,
                style = ThemeHost.currentTypography.body,
            )
            TintedIcon(
                modifier = Modifier.size(24.dp),
                icon = R.drawable.ic_chevron_down,
                tint = textColor,
            )
        }
    }
}

@Composable
fun SignUpScreen(
    navigator: SignUpRequest,
) {
    val viewModel: SignUpViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val stateValue by viewModel.countrySearch.state.collectAsState()
    val context: Context = LocalContext.current
    // One client is created per composition, tied to the Context present when it was first
    // composed.
    val credentialClient = remember<CredentialClient> { DefaultCredentialClient(context) }

    // Each event the view model emits is handed to navigator.onEvent, which keeps navigation
    // decisions out of the composables.
    CollectEvents(viewModel.events) { event -> navigator.onEvent(event) }

    // Remembered without keys, this lambda is built once and keeps its first viewModel,
    // credentialClient and context. Its reference therefore stays the same across recompositions.
    val onExternalSignIn = remember {
        { provider: ExternalAuthProvider -> viewModel.signInWith(provider, credentialClient, context) }
    }

    // All callbacks except onFocusChanged are method references. onFocusChanged is a new lambda
    // built on each recomposition.
    SignUpContent(
        state = state,
        stateValue = stateValue,
        onBackClick = navigator::navigateBack,
        onSignUp = viewModel::signUp,
        onPhoneChanged = viewModel::updatePhone,
        onPhonePasswordChanged = viewModel::updatePhonePassword,
        onEmailChanged = viewModel::updateEmail,
        onEmailPasswordChanged = viewModel::updateEmailPassword,
        onReferralCodeChanged = viewModel::updateReferralCode,
        onAuthVariantChanged = viewModel::updateAuthVariant,
        onCountryCodeChanged = viewModel::updateCountryCode,
        onExternalSignIn = onExternalSignIn,
        onIsNotUsCitizenClick = viewModel::opposeIsNotUsCitizen,
        onCountrySelected = viewModel::selectCountry,
        onSearchChanged = viewModel::searchChange,
        onFocusChanged = { viewModel.changeFocus(it) },
    )
}
