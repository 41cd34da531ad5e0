/*
 * Builds the screen for creating a project with an API integration. The route composable gets a
 * Hilt view model, observes its shared state and hands state values and view-model method
 * references to a stateless content composable. Every view-model event is forwarded to the
 * navigation callback, and the callback's config seeds the uuid once when the screen enters
 * composition. The content puts a fixed toolbar above a scrolling form with integration-type radio
 * buttons, a URL field with a validation message, a name field with a length counter and a submit
 * button. The button's enabled and loading flags come straight from state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.flow.update

@Composable
fun MerchantCreateApiIntegrationRoute(callback: MerchantDomainConfirmCallback) {
    // hiltViewModel ties the view model to the current navigation destination, so it survives
    // recompositions and configuration changes instead of being recreated each time this
    // composable runs.
    val viewModel: ProjectCreationViewModel = hiltViewModel()
    // collectAsState makes each new state value trigger recomposition, and delegation with by
    // gives a plain ProjectCreationState read at each use.
    val state by viewModel.sharedState.collectAsState()

    // Each event is passed to callback.onEvent unchanged, and this composable handles none of them
    // itself.
    CollectEvents(viewModel.events) { event -> callback.onEvent(event) }

    // Инициализация UUID из навигационного маршрута
    LaunchedEffect(Unit) {
        // A null config leaves the uuid unset.
        val config = callback.config
        if (config != null) {
            // Keyed on Unit, the effect runs once per entry into composition, so later
            // recompositions never write the uuid again. update swaps the state atomically, and
            // copy keeps every other field as it was.
            viewModel.mutableState.update { it.copy(uuid = config.uuid) }
        }
    }

    // The URL validation result is computed from state on every recomposition rather than stored,
    // so it always reflects the current state.
    MerchantCreateApiIntegrationContent(
        state = state,
        urlValidation = state.validateUrl(),
        onProjectNameChange = viewModel::onUpdateProjectName,
        onProjectUrlChange = viewModel::onUpdateProjectUrl,
        onIntegrationTypeSelect = viewModel::onSelectIntegrationType,
        onSubmit = viewModel::onSubmit,
        onBack = callback::navigateBack,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MerchantCreateApiIntegrationContent(
    state: ProjectCreationState,
    urlValidation: UrlValidationResult?,
    onProjectUrlChange: (String) -> Unit,
    onProjectNameChange: (String) -> Unit,
    onIntegrationTypeSelect: (IntegrationType) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
) {
    // Colours and text styles are read from ThemeHost, so they follow the active theme.
    val style = ThemeHost.currentStyle
    val typography = ThemeHost.currentTypography
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(style.background),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Toolbar with close button
        Toolbar(
            containerColor = style.background,
            navigationIcon = R.drawable.ic_close,
            onNavigationClick = onBack,
        )

        // Only this inner column scrolls, so the toolbar above it stays fixed while the form
        // moves.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Radio buttons for integration type selection
            Column(
                modifier = Modifier
                    .padding(horizontal = Dimens.ScreenPadding)
                    .background(style.surface, RoundedCornerShape(16.dp))
                    .padding(horizontal = Dimens.ScreenPadding, vertical = Dimens.ScreenPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.components_invoice_item_type),
                    color = style.text,
                    style = typography.body
                )

                // Radio buttons appear in enum declaration order. Each one's selected flag
                // compares its entry with the single state.integrationType, so at most one is
                // marked. A click only reports the type to the caller; nothing changes locally
                // until new state arrives.
                IntegrationType.entries.forEach { type ->
                    RadioItem(
                        text = resourceText(type.labelResId).compose(),
                        selected = state.integrationType == type,
                        horizontalPadding = 24.dp,
                        verticalPadding = 0.dp,
                        onClick = { onIntegrationTypeSelect(type) }
                    )
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = Dimens.ScreenPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Project URL field with the validation error below it
                Box(
                    modifier = Modifier
                        .background(style.container, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    // Title shown above the URL input, with bottom padding separating it from the
                    // field.
                    val label = LabeledComponentText(
                        UiText.resource(R.string.components_settings_api_integration_create_project),
                        typography.body,
                        style.text,
                        paddingValues = PaddingValues(bottom = Dimens.ScreenPadding)
                    )
                    // A null validation result means no helper text under the field. Otherwise the
                    // result's message resource is shown in caption style and error colour with an
                    // info icon.
                    val error = urlValidation?.let { validation ->
                        LabeledComponentText(
                            resourceText(validation.messageResId),
                            typography.caption,
                            style.error,
                            R.drawable.ic_info,
                            PaddingValues(top = Dimens.ScreenPadding)
                        )
                    }
                    // isError is recomputed from state.validateUrl() rather than taken from
                    // urlValidation. The route passes that same value for both, so the error
                    // styling and the message appear together. maxLines of Int.MAX_VALUE with
                    // singleLine false lets a long URL wrap onto as many lines as it needs. The
                    // placeholder follows the selected integration type.
                    ComponentTextField(
                        label = label,
                        helper = error,
                        value = state.projectUrl,
                        placeholder = UiText.resource(state.integrationType.placeholderResId),
                        textStyle = typography.input,
                        maxLines = Int.MAX_VALUE,
                        singleLine = false,
                        isError = state.validateUrl() != null,
                        onValueChange = onProjectUrlChange
                    )
                }

                // Project name field with a character counter
                Box(
                    modifier = Modifier
                        .background(style.container, RoundedCornerShape(16.dp))
                        .padding(16.dp)
                ) {
                    // Both labels under the name field switch to the error colour together
                    // whenever isNameTooLong holds.
                    val limitExceeded = state.isNameTooLong
                    // The hint swaps between the maximum-characters text and the limit-exceeded
                    // text based only on the same flag.
                    val limitLabel = LabeledComponentText(
                        if (limitExceeded) {
                            UiText.resource(R.string.tickets_character_limit_exceeded)
                        } else {
                            UiText.resource(R.string.tickets_max_characters)
                        },
                        typography.body,
                        if (limitExceeded) style.error else style.textSecondary,
                        paddingValues = PaddingValues(top = 8.dp)
                    )
                    // The limit in the counter is fixed text, while its colour comes from
                    // isNameTooLong. For example, a 23-character name shows "23/20" and turns red
                    // only if isNameTooLong is true for that state.
                    val counterLabel = LabeledComponentText(
                        UiText.Str("${state.projectName.length}/20"),
                        typography.body,
                        if (limitExceeded) style.error else style.textSecondary
                    )
                    // The hint sits at the bottom start of the container and the counter at the
                    // bottom end. The empty decoration lambda draws nothing extra around the
                    // field.
                    LabeledContainer(
                        bottomLabel = limitLabel,
                        bottomEndLabel = counterLabel,
                        decoration = {}
                    ) {
                        ComponentTextField(
                            label = LabeledComponentText(
                                UiText.resource(R.string.components_settings_create_project_project_name),
                                typography.body,
                                style.text,
                                paddingValues = PaddingValues(bottom = 16.dp)
                            ),
                            value = state.projectName,
                            placeholder = UiText.resource(R.string.components_settings_create_project_project_name_placeholder),
                            textStyle = typography.input,
                            onValueChange = onProjectNameChange
                        )
                    }
                }
            }

            // This spacer adds to the column's 16 dp spacing on both sides. The button therefore
            // sits 16 + 8 + 16 = 40 dp below the name card.
            Spacer(modifier = Modifier.height(8.dp))

            // Submit button
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.ScreenPadding),
                text = UiText.resource(R.string.ui_buttons_submit),
                enabled = state.isValid,
                isLoading = state.isLoading,
                onClick = onSubmit
            )
        }
    }
}
