/*
 * Renders the form for a new support ticket: a subject field with a 44 character limit, a message
 * field, a list of attached files and a create button. CreateTicketScreen gets the view model,
 * collects its state and forwards its one-off effects to the route, then hands the state and the
 * view model's callbacks to CreateTicketContent. The title and description live in the view model
 * state. The attachments are held only in the composable's remembered state and are passed to
 * onCreate when the button is pressed. Choosing a source in the bottom sheet first hides the
 * sheet, then starts the image or file picker, whose results are appended to the attachments.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belvirel.bundle.R
import kotlinx.coroutines.launch
import unnamed.InputFieldComposables.InputField

@Composable
fun CreateTicketScreen(route: SupportNewTicketCallback) {
    // The view model is obtained through Hilt, so it and its state outlive recompositions of this
    // screen.
    val viewModel: CreateTicketViewModel = hiltViewModel()
    // collectAsState recomposes the screen each time the view model emits a new state.
    val uiState by viewModel.state.collectAsState()
    // Each effect from effectFlow is passed to route.onEvent, so one-off effects reach the route
    // instead of being stored in the UI state.
    CollectEvents(viewModel.effectFlow) { event -> route.onEvent(event) }

    CreateTicketContent(
        state = uiState,
        sheetPresenter = viewModel.sheetPresenter,
        onTitleChange = viewModel::updateTitle,
        onDescriptionChange = viewModel::updateDescription,
        onBack = route::navigateBack,
        onCreate = viewModel::createTicket
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateTicketContent(
    state: CreateTicketState,
    sheetPresenter: SheetPopupState,
    onTitleChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onBack: () -> Unit,
    onCreate: (List<SupportTicketFileUiModel>) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // The attachments are kept here rather than in the view model, so they are lost whenever this
    // composable leaves composition. New picks are appended with plus, so picking the same file
    // twice keeps both entries.
    var attachments by remember { mutableStateOf(emptyList<SupportTicketFileUiModel>()) }
    var showSourceSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()
    // Picker errors and denied permissions are reported through sheetPresenter, which is owned by
    // the view model.
    val filePicker = rememberFilePicker(
        onFilesPicked = { files -> attachments = attachments + files },
        onError = { error -> sheetPresenter.showError(error) },
        onPermissionDenied = { sheetPresenter.showPermissionRequired() }
    )
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
    ) {
        Toolbar(
            containerColor = Color.Transparent,
            navigationIcon = R.drawable.ic_left_arrow,
            onNavigationClick = onBack,
            title = UiText.resource(R.string.tickets_tickets)
        )
        VerticalSpacer(24.dp)
        Column(
            modifier = Modifier
                .padding(horizontal = ScreenPadding)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            val titleError = state.isTitleTooLong
            val titleText = state.titleText
            // Counter shows the remaining overflow once the 44 character limit is passed
            val counterText = if (titleText.length <= 44) {
                UiText.Str("${titleText.length}/44")
            } else {
                // Past the limit the subtraction goes negative: a 50 character title shows -6/44.
                // At exactly 44 characters the first branch still shows 44/44.
                UiText.Str("${44 - titleText.length}/44")
            }
            // The helper and counter labels both switch to the error color when isTitleTooLong is
            // true. That flag comes from the state, not from the local length check used for the
            // counter.
            FieldContainer(
                helperLabel = FieldLabel(
                    text = if (titleError) UiText.resource(R.string.tickets_character_limit_exceeded)
                    else UiText.resource(R.string.tickets_max_characters),
                    style = LocalAppTypography.current.caption,
                    color = if (titleError) LocalAppColors.current.error else LocalAppColors.current.textSecondary,
                    padding = PaddingValues(top = 8.dp)
                ),
                counterLabel = FieldLabel(
                    text = counterText,
                    style = LocalAppTypography.current.caption,
                    color = if (titleError) LocalAppColors.current.error else LocalAppColors.current.textSecondary
                )
            ) {
                InputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.titleText,
                    onValueChange = onTitleChange,
                    label = UiText.resource(R.string.tickets_subject)
                )
            }
            FieldContainer {
                InputField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.descriptionText,
                    onValueChange = onDescriptionChange,
                    label = UiText.resource(R.string.enter_message),
                    minLines = 4,
                    textStyle = LocalAppTypography.current.body,
                    contentPadding = PaddingValues(ScreenPadding)
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppButton(
                    text = UiText.resource(R.string.attach_files),
                    style = ButtonStyle.Custom(
                        12,
                        LocalAppColors.current.buttonSecondary,
                        LocalAppColors.current.textSecondary
                    ),
                    size = ButtonSize.SMALL,
                    icon = R.drawable.ic_attach,
                    onClick = {
                        focusManager.clearFocus()
                        showSourceSheet = true
                    }
                )
                AttachFilesSection(
                    files = attachments,
                    fileIcon = {
                        Icon(painter = painterResource(R.drawable.ic_file), contentDescription = null)
                    },
                    footer = {
                        AnimatedVisibility(visible = attachments.size > 10) {
                            Text(text = stringResource(R.string.tickets_files_limit))
                        }
                    },
                    onRemoveFile = { file -> attachments = attachments - file }
                )
            }
            AppButton(
                modifier = Modifier.fillMaxWidth(),
                text = UiText.resource(R.string.create_ticket),
                enabled = state.titleText.isNotBlank() && state.descriptionText.isNotBlank() && !titleError && attachments.size <= 10,
                isLoading = state.isLoading,
                onClick = { onCreate(attachments) }
            )
        }
    }
    // The sheet exists only while this flag is true. Dismissing it by dragging or tapping outside
    // clears the flag.
    if (showSourceSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSourceSheet = false },
            sheetState = sheetState,
            containerColor = LocalAppColors.current.sheetBackground,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            FileSourceSheetContent(
                onPickImages = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        showSourceSheet = false
                        filePicker.pickImages()
                    }
                },
                onPickFiles = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                        showSourceSheet = false
                        filePicker.pickFiles()
                    }
                }
            )
        }
    }
}
