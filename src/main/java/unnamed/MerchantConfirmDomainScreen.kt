/*
 * Binds a Hilt view model to a navigation component and renders a domain or ownership confirmation
 * screen from its state. On first composition the route seeds the state from the component's
 * config and starts loading verification info, then hands state and view-model callbacks to a
 * stateless content composable. The content switches between a website, a Telegram-bot or an empty
 * body by state type. Once loading ends, it adds a step card with a check action, a failure
 * message, a confirm button and a save-for-later button. Events from the view model decide whether
 * the component closes or navigates back.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@Composable
fun MerchantConfirmDomainRoute(
    component: MerchantConfirmDomainComponent,
) {
    // Obtained through Hilt for the current owner, so recompositions reuse the same instance and
    // its state instead of creating a new one.
    val viewModel = hiltViewModel<MerchantConfirmDomainViewModel>()
    // Each new state value from the view model triggers a recomposition of everything below that
    // reads it.
    val state by viewModel.state.collectAsState()

    // A sent confirmation opens the success screen in this one's place (onCancel); leaving it for later navigates back.
    CollectEvents(viewModel.events) { sent -> if (sent) component.onCancel() else component.navigateBack() }

    // Seeds the state from the navigation config and starts loading the verification info
    LaunchedEffect(Unit) {
        // A null config skips seeding and loading.
        val config = component.config
        if (config != null) {
            // Seeds the merchant (the config's domain) and its last verification from the
            // navigation arguments before the load starts.
            viewModel.mutableState.update { current ->
                current.copy(
                    uuid = config.domain,
                    lastVerification = LastVerificationModel(
                        type = config.verificationMethod?.let { VerificationType2.valueOf(it) },
                        result = config.isConfirmed,
                    ),
                )
            }
            // Runs after the state update, so the handlers see the seeded uuid and last
            // verification. Each emission of the use-case flow is passed to the loading, success
            // and error handlers in that order. VerificationType2.valueOf above throws if the
            // config's method name matches no constant.
            viewModel.launchFlow(
                viewModel.getDomainVerificationUseCase.execute(config.domain, viewModel.dispatcher)
                    .onEach { viewModel.onVerificationLoading(it) }
                    .onEach { viewModel.onVerificationSuccess(it) }
                    .onEach { viewModel.onVerificationError(it) }
            )
        }
    }

    // Every user action is forwarded as a method reference, so the content holds no screen state
    // of its own beyond scroll position.
    ConfirmDomainContent(
        state = state,
        onSelectWebConfirmType = viewModel::onSelectWebConfirmType,
        onCheckDomain = viewModel::checkDomain,
        onNavigateBack = component::navigateBack,
        onConfirmDomain = viewModel::confirmDomain,
        onSaveAndQuit = viewModel::saveAndQuit,
    )
}


/**
 * Draws entirely from the given state; the only local state is the remembered scroll position, and
 * all decisions below read DomainConfirmState fields directly.
 */
@Composable
fun ConfirmDomainContent(
    state: DomainConfirmState,
    onSelectWebConfirmType: (ContentType) -> Unit,
    onCheckDomain: () -> Unit,
    onNavigateBack: () -> Unit,
    onConfirmDomain: () -> Unit,
    onSaveAndQuit: () -> Unit
) {
    Column(
        Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {

        Toolbar(
            containerColor = LocalAppColors.current.background,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onNavigateBack,
            title = when (state.type) {
                // The title depends on the confirmation type; with no type yet (null), the toolbar
                // gets no title.
                DomainConfirmType.WEBSITE -> R.string.components_confirm_domain_confirm_domain.uiResource()
                DomainConfirmType.TG_BOT -> R.string.components_confirm_ownership.uiResource()
                null -> null
            },
            titleColor = LocalAppColors.current.textPrimary,
        )

        // animateContentSize lets the scrolling column grow smoothly when the step card appears
        // after loading or the failure row expands.
        Column(
            Modifier
                .verticalScroll(rememberScrollState())
                .animateContentSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {

            // Keyed on the confirmation type, so switching between website, bot and none
            // crossfades the whole body rather than swapping it abruptly.
            AnimatedContent(
                targetState = state.type,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimens.screenPadding),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                label = "label_confirm_domain",
            ) { type ->
                when (type) {
                    // The website body receives the currently selected confirmation method and
                    // reports a new choice through onSelectWebConfirmType, which feeds back into
                    // selectedConfirmKey.
                    DomainConfirmType.WEBSITE -> DomainVerificationScreen(
                        state = state.webConfirmState,
                        contentType = state.selectedConfirmKey,
                        onSelect = onSelectWebConfirmType,
                    )

                    DomainConfirmType.TG_BOT -> DomainTgBotContent(
                        content = state.tgBotState
                    )

                    // A null type shows the empty placeholder.
                    null -> DomainEmptyContent()
                }
            }

            // While loading, the step card and both bottom buttons are left out entirely, so
            // nothing can be checked or confirmed before the info arrives.
            if (!state.isLoading) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.screenPadding)
                        .background(LocalAppColors.current.surface, RoundedCornerShape(16.dp))
                        .padding(Dimens.screenPadding),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // The HTML-file method has one more preceding step, so the check card is
                    // labelled step 3 for it; DNS or any other method, including none selected,
                    // gets step 2.
                    val stepText = if (state.selectedConfirmKey is ContentType.FileHtml) {
                        UiText.resource(R.string.ui_text_step, 3)
                    } else {
                        UiText.resource(R.string.ui_text_step, 2)
                    }
                    Text(
                        text = stepText.asString(),
                        modifier = Modifier
                            .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(30.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.label,
                    )
                    // Only WEBSITE uses the domain wording; TG_BOT and a null type both fall to
                    // the ownership wording.
                    Text(
                        text = resourceString(
                            if (state.type == DomainConfirmType.WEBSITE) {
                                R.string.components_confirm_domain_check_that_the_domain_is_confirmed
                            } else {
                                R.string.components_confirm_ownership_check_that_the_ownership_is_confirmed
                            }
                        ),
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body,
                    )

                    // isDomainCheckSuccess is three-valued: null means not checked yet and false
                    // means the last check failed, and both show the check button. Only true swaps
                    // in the confirmed badge.
                    if (state.isDomainCheckSuccess != true) {
                        // The button is disabled while a check is running, so taps can't start a
                        // second check at the same time.
                        AppButton(
                            text = R.string.components_confirm_domain_check.uiResource(),
                            enabled = !state.isDomainCheckLoading,
                            isLoading = state.isDomainCheckLoading,
                            contentPadding = PaddingValues(
                                start = Dimens.screenPadding,
                                top = 8.dp,
                                end = Dimens.screenPadding,
                                bottom = 8.dp,
                            ),
                            size = ButtonSize.SMALL,
                            style = ButtonStyle.Custom(12, LocalAppColors.current.buttonSecondary, LocalAppColors.current.textPrimary),
                            onClick = onCheckDomain,
                        )
                    } else {
                        // Shown only after a successful check; with enabled = false the onClick
                        // passed here never fires, so it acts as a static badge.
                        AppButton(
                            text = R.string.components_confirm_domain_confirmed.uiResource(),
                            enabled = false,
                            isLoading = false,
                            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
                            icon = R.drawable.ic_check,
                            size = ButtonSize.SMALL,
                            style = ButtonStyle.Custom(12, LocalAppColors.current.success, Color.White),
                            onClick = onCheckDomain,
                        )
                    }

                    // Visible only for an explicit failure (false), never for the unchecked null
                    // state.
                    AnimatedVisibility(visible = state.isDomainCheckSuccess == false) {
                        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                            TintedIcon(
                                modifier = Modifier.size(16.dp),
                                icon = R.drawable.ic_error_alert,
                                tint = LocalAppColors.current.error,
                            )
                            // Picks the failure reason by method: DNS gives the nothing-found
                            // text, any other method gives file-not-found, and no selected method
                            // gives no message. For example, with an HTML-file method the error
                            // string is filled with the file-not-found text and that method's
                            // formatted verification value.
                            val errorText = when (state.selectedConfirmKey) {
                                is ContentType.Dns -> R.string.nothing_found.uiResource()
                                null -> null
                                else -> R.string.components_confirm_domain_file_not_found.uiResource()
                            }?.let { reason ->
                                UiText.Res(
                                    R.string.components_domain_check_error,
                                    listOf(
                                        reason.asString(),
                                        state.selectedConfirmKey?.let { formatVerificationValue(it) } ?: "",
                                    ),
                                )
                            }
                            // With no selected method the row keeps its icon but shows an empty
                            // caption.
                            Text(
                                text = errorText?.asString() ?: "",
                                color = LocalAppColors.current.error,
                                style = LocalAppTypography.current.caption,
                            )
                        }
                    }
                }

                VerticalSpacer(8.dp)

                // Confirmation is enabled only after a check has passed and while no confirm
                // request is in flight. Its label uses the ownership wording for every type except
                // WEBSITE.
                AppButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.screenPadding),
                    text = (
                        if (state.type != DomainConfirmType.WEBSITE) R.string.components_confirm_ownership
                        else R.string.components_confirm_domain_confirm_domain
                        ).uiResource(),
                    enabled = state.isDomainCheckSuccess == true && !state.isDomainConfirmLoading,
                    isLoading = state.isDomainConfirmLoading,
                    onClick = onConfirmDomain,
                )

                // Always enabled, regardless of check or loading flags, so the user can leave and
                // finish later at any point after loading.
                AppButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = UiText.resource(R.string.save_and_confirm_later),
                    style = ButtonStyle.FLAT,
                    onClick = onSaveAndQuit,
                )

                // Bottom spacing so the last button isn't flush with the scroll end.
                VerticalSpacer(16.dp)
            }
        }
    }
}
