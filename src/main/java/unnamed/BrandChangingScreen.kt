/*
 * Builds the merchant branding screen, where the store name and one or two logos are edited.
 * BrandChangingRoute gets the Hilt view model, collects its form state and passes it to the
 * stateless BrandChangingContent. Every user action returns to the view model as a
 * BrandingEditAction intent, and the navigator receives the view model's effects and handles
 * closing. The only local state is the theme the image picker was opened for. Each upload card
 * must set that theme before it launches the picker, because the picker's result callback reads it
 * to tag the chosen image.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import com.belvirel.corenavigation.Screen

/**
 * Connects the view model, the navigator and the content; state comes from formStateFlow and
 * leaves only as intents.
 */
@Composable
fun BrandChangingRoute(
    navigator: MerchantBrandChangingHandler
) {
    val viewModel: BrandChangingViewModel = hiltViewModel()
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen holds the last value it got until collection resumes.
    val state by viewModel.formStateFlow.collectAsStateWithLifecycle()

    // The lambda hands every effect the view model emits to navigator.onEffect, so navigation that
    // results from the view model's work goes through the navigator rather than this composable.
    CollectEvents(viewModel.effectFlow) { navigator.onEffect(it) }

    // The Unit key makes this run when the route enters composition, not on recompositions. The
    // cast requires navigator.config to be a Screen.MerchantBrandChanging; any other config throws
    // ClassCastException here.
    LaunchedEffect(Unit) {
        viewModel.handleIntent(
            BrandingEditAction.SetConfig(navigator.config as Screen.MerchantBrandChanging)
        )
    }

    // Back goes straight to the navigator. All other callbacks are turned into intents, so the
    // content never changes state itself.
    BrandChangingContent(
        state = state,
        onBackClick = navigator::navigateBack,
        onStoreNameChange = { viewModel.handleIntent(BrandingEditAction.UpdateStoreName(it)) },
        onApplyClick = { viewModel.handleIntent(BrandingEditAction.ApplyChanges) },
        onOneLogoForBothThemesChange = {
            viewModel.handleIntent(BrandingEditAction.UpdateLogoBranding(it))
        },
        onLogoPicked = { theme, uri -> viewModel.handleIntent(BrandingEditAction.ApplyImage(theme, uri)) },
        onLogoDelete = { viewModel.handleIntent(BrandingEditAction.ClearImage(it)) }
    )
}

/**
 * Draws the screen from state and reports user input through the callbacks. It does not check or
 * store form values itself.
 */
@Composable
fun BrandChangingContent(
    state: MerchantSettingsState,
    onBackClick: () -> Unit,
    onStoreNameChange: (String) -> Unit,
    onApplyClick: () -> Unit,
    onOneLogoForBothThemesChange: (Boolean) -> Unit,
    onLogoPicked: (ImageTypeTheme, Uri) -> Unit,
    onLogoDelete: (ImageTypeTheme) -> Unit
) {
    // Theme whose logo the image picker was opened for
    val pendingTheme = remember { mutableStateOf(ImageTypeTheme.DARK) }
    // The outer column's nestedScroll and the Toolbar share this state and behavior, so scrolling
    // the inner column collapses or restores the toolbar.
    val topBarState = rememberTopAppBarState()
    val scrollBehavior = toolbarScrollBehavior(topBarState)
    val focusManager = LocalFocusManager.current
    // A null uri, meaning the picker closed without a choice, is ignored. Otherwise the theme is
    // read from pendingTheme when the result arrives. For example, tapping the light card sets
    // LIGHT and then launches, so the picked image is sent as onLogoPicked(LIGHT, uri).
    val imagePicker = rememberLauncherForActivityResult(PickImageContract()) { uri ->
        if (uri != null) onLogoPicked(pendingTheme.value, uri)
    }

    // A tap anywhere on the background clears focus, which takes focus away from the store name
    // field.
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.backgroundPrimary, RectangleShape)
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
            .clickableNoRipple(onClick = focusManager::clearFocus)
    ) {
        Toolbar(
            size = ButtonSize.SMALL,
            containerColor = LocalAppColors.current.backgroundPrimary,
            scrolledContainerColor = LocalAppColors.current.backgroundPrimary,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBackClick,
            title = UiText.resource(R.string.header_merchant_branding),
            scrollBehavior = scrollBehavior,
            appBarState = topBarState,
            titleColor = LocalAppColors.current.textPrimary
        )

        // The padding before verticalScroll stays fixed at the sides. The top padding after it is
        // part of the scrolled content, so those 24dp scroll away with the fields.
        Column(
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .verticalScroll(rememberScrollState())
                .padding(top = 24.dp)
        ) {
            // A hint is built only when the store name has an error; with a null error,
            // LabeledComponent gets no hint.
            val storeNameHint = state.name.error?.let { error ->
                LabelConfig(
                    text = error,
                    style = LocalAppTypography.current.caption,
                    color = LocalAppColors.current.error,
                    icon = R.drawable.ic_alert_circle,
                    padding = PaddingValues(top = 4.dp)
                )
            }
            LabeledComponent(
                modifier = Modifier.fillMaxWidth(),
                label = LabelConfig(
                    UiText.resource(R.string.components_settings_branding_store_name),
                    LocalAppTypography.current.caption,
                    LocalAppColors.current.textSecondary
                ),
                supportingLabel = storeNameHint
            ) {
                // The field shows state.name.value and sends each edit to the view model, so the
                // text only changes once the new state comes back.
                val storeName = state.name
                // The placeholder fills the string resource with the literals "1" and "10". The
                // shown code does not enforce that length range.
                AppTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = storeName.value,
                    onValueChange = { onStoreNameChange(it) },
                    placeholder = UiText.resource(R.string.placeholder_character_range, "1", "10")
                )
            }

            // Choice between one logo for both themes and separate light/dark logos
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(LocalAppColors.current.backgroundSecondary, RoundedCornerShape(16.dp))
            ) {
                // This section title uses the same string as the toolbar title.
                Text(
                    text = stringResource(R.string.header_merchant_branding),
                    modifier = Modifier.padding(start = Dimens.contentPadding, top = Dimens.contentPadding),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.subtitle
                )
                // The ratio hint is shown only under the selected option, because each description
                // is null when its option is not selected.
                val ratioHint = UiText.resource(R.string.components_settings_branding_the_ratio_is_1)
                // Focus is cleared before the intent is sent, so selecting an option also removes
                // focus from the store name field. This option sends true and the next one sends
                // false.
                SelectableOption(
                    modifier = Modifier.padding(top = Dimens.contentPadding),
                    title = UiText.resource(R.string.components_settings_branding_set_one_logo_for_both_themes),
                    description = if (state.useDefaultIcon) ratioHint else null,
                    selected = state.useDefaultIcon,
                    onClick = {
                        focusManager.clearFocus()
                        onOneLogoForBothThemesChange(true)
                    }
                )
                // selected is the negation of useDefaultIcon, so exactly one of the two options is
                // selected at any time.
                SelectableOption(
                    modifier = Modifier.padding(top = Dimens.contentPadding, bottom = Dimens.contentPadding),
                    title = UiText.resource(R.string.components_settings_branding_set_two_logos_for_light_and_dark_themes),
                    description = if (!state.useDefaultIcon) ratioHint else null,
                    selected = !state.useDefaultIcon,
                    onClick = {
                        focusManager.clearFocus()
                        onOneLogoForBothThemesChange(false)
                    }
                )
            }

            // Upload/Preview logic
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
                    .background(LocalAppColors.current.backgroundSecondary, RoundedCornerShape(16.dp))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 24.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // When useDefaultIcon is false, two cards backed by lightIcon and darkIcon are
                    // shown. When it is true, one BOTH card backed by defaultIcon is shown
                    // instead.
                    if (!state.useDefaultIcon) {
                        LogoUploadCard(
                            titleRes = R.string.settings_theme_light,
                            imageUrl = state.lightIcon.uri,
                            onClick = {
                                pendingTheme.value = ImageTypeTheme.LIGHT
                                imagePicker.launch(Unit)
                            },
                            onDelete = { onLogoDelete(ImageTypeTheme.LIGHT) }
                        )
                        // Only the dark card replaces the default light palette colors, so its
                        // preview looks like the dark theme.
                        LogoUploadCard(
                            titleRes = R.string.settings_theme_dark,
                            imageUrl = state.darkIcon.uri,
                            backgroundColor = LogoPalette.darkBackground,
                            contentColor = LogoPalette.darkContent,
                            onClick = {
                                pendingTheme.value = ImageTypeTheme.DARK
                                imagePicker.launch(Unit)
                            },
                            onDelete = { onLogoDelete(ImageTypeTheme.DARK) }
                        )
                    } else {
                        // This card sets pendingTheme to BOTH, so its picked image and its delete
                        // action use the shared logo, not the per-theme ones.
                        LogoUploadCard(
                            titleRes = R.string.ui_label_both_themes,
                            imageUrl = state.defaultIcon.uri,
                            onClick = {
                                pendingTheme.value = ImageTypeTheme.BOTH
                                imagePicker.launch(Unit)
                            },
                            onDelete = { onLogoDelete(ImageTypeTheme.BOTH) }
                        )
                    }
                }
            }

            // The button does not check the form itself; it relies only on state.isValid.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = Dimens.contentPadding),
                text = UiText.resource(R.string.apply),
                enabled = state.isValid,
                onClick = onApplyClick
            )
        }
    }
}

/**
 * A 24dp tap target, shifted 60dp right from where its parent places it. A 20dp filled circle sits
 * centered under a full-size icon with a 2dp circular border.
 */
@Composable
fun CloseIconButton(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .offset(x = 60.dp)
            .size(24.dp)
            .clickable(onClick = onClick)
    ) {
        // Declared before the icon, so the icon draws on top of the filled circle.
        Box(
            modifier = Modifier
                .background(LocalAppColors.current.textSecondary, CircleShape)
                .size(20.dp)
                .align(Alignment.Center)
        )
        ResourceIcon(
            modifier = Modifier
                .fillMaxSize()
                .border(BorderStroke(2.dp, LocalAppColors.current.border), CircleShape),
            iconRes = R.drawable.ic_close_round,
            tint = LocalAppColors.current.backgroundSecondary
        )
    }
}

/**
 * One logo slot: a clickable preview that opens the picker, a delete button over it and a caption
 * below. The colors default to the light palette.
 */
@Composable
fun LogoUploadCard(
    modifier: Modifier = Modifier,
    titleRes: Int,
    imageUrl: String?,
    backgroundColor: Color = LogoPalette.lightBackground,
    contentColor: Color = LogoPalette.lightContent,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Inside the Box, the close button is declared after the preview, so it draws above the
        // preview and takes taps where the two overlap.
        Box {
            // The preview gets both the upload icon and imageUrl; which one it shows is decided by
            // LogoPreview.
            LogoPreview(
                iconRes = R.drawable.ic_cloud_upload,
                imageUrl = imageUrl,
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                onClick = onClick
            )
            // Delete button is shown only once a logo is set
            if (imageUrl != null) {
                CloseIconButton(onClick = onDelete)
            }
        }
        // An 8dp gap separates the preview from the theme caption.
        Spacer(modifier = Modifier.height(8.dp))
        // The caption is looked up from titleRes, so the caller's resource decides whether it
        // reads light, dark or both themes.
        Text(
            text = stringResource(titleRes),
            color = LocalAppColors.current.textSecondary,
            style = LocalAppTypography.current.caption
        )
    }
}
