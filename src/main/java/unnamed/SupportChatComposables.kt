/*
 * Builds the support ticket chat screen in Compose. ChatScreen gets its view model through Hilt
 * and collects its chat state, paged messages and image previews with lifecycle awareness. It
 * turns each UI callback into a SupportUiEvent sent to handleIntent, while one-off effects from
 * effectFlow go to handleChatEvent. ChatList lays these out: a reversed paging list, a
 * no-connection banner over its top, the input bar while the ticket is not closed, and a bottom
 * sheet whenever state.sheetType is set. formatSupportMessage makes URLs in message text clickable
 * only for hosts in allowedHosts.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.util.Patterns
import android.webkit.URLUtil
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvirel.bundle.R
import java.net.IDN
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlin.random.Random

/**
 * Shows the day of the month and the full month name in the locale from LocalLocaleSettings, so
 * day 5 of the third month reads "5 March" in English. RoundedCornerShape(50) rounds each corner
 * by half the height, which gives a pill.
 */
@Composable
fun DateHeader(
    date: LocalDate?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = 20.dp
            ),
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = "${date?.dayOfMonth} ${
                date?.month?.getDisplayName(
                    TextStyle.FULL,
                    LocalLocaleSettings.current.locale
                )
            }",
            modifier = Modifier
                .background(
                    color = LocalAppColors.current.secondaryBackground,
                    shape = RoundedCornerShape(50),
                )
                .padding(horizontal = DefaultPadding, vertical = 8.dp),
            color = LocalAppColors.current.secondaryText,
        )
    }
}

/**
 * Stacks the divider, the row of already selected files, and then the attach icon, a message field
 * of up to three lines and the send button. State is only read here, and every change goes out
 * through the callbacks.
 */
@Composable
fun ChatInputBar(
    state: TicketChatState,
    onMessageChange: (String) -> Unit,
    onSend: () -> Unit,
    onAttach: () -> Unit,
    onFileClick: (SupportTicketFileUiModel) -> Unit,
) {
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.divider,
    )

    Column(
        modifier = Modifier
            .padding(horizontal = DefaultPadding)
            .padding(bottom = DefaultPadding)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        SelectedFilesRow(
            itemSize = 86.dp,
            files = state.selectedFiles,
            onFileClick = onFileClick,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DefaultPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        color = LocalAppColors.current.secondaryBackground,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .padding(horizontal = DefaultPadding, vertical = 12.dp)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.spacedBy(DefaultPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clipping to a circle before clickable makes the attach icon's touch ripple
                // round.
                TintedIcon(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onAttach),
                    icon = R.drawable.ic_attachment,
                    tint = LocalAppColors.current.iconTint,
                )

                // Both container colors match the surrounding row's background, so the field
                // blends into it and does not change color when it gains or loses focus.
                val textFieldColors = TextFieldDefaults.colors().copy(
                    focusedContainerColor = LocalAppColors.current.secondaryBackground,
                    unfocusedContainerColor = LocalAppColors.current.secondaryBackground,
                )

                AppTextField(
                    modifier = Modifier.weight(1f),
                    value = state.messageText,
                    textStyle = LocalAppTypography.current.body,
                    colors = textFieldColors,
                    maxLines = 3,
                    singleLine = false,
                    onValueChange = onMessageChange,
                )
            }

            // Sending needs a live connection, no load in progress, and either non-blank text or
            // at least one selected file. Whitespace-only text with no files keeps the button
            // disabled, while the same text with one file enables it.
            AppButton(
                enabled = state.isConnected && !state.isLoading &&
                        (state.messageText.isNotBlank() || state.selectedFiles.isNotEmpty()),
                text = UiText.resource(R.string.tickets_send),
                onClick = onSend,
            )
        }
    }
}

/**
 * Placeholder bubble shown while messages load: an empty message with isLoading set.
 * Random.nextBoolean picks the user's or the other side's layout anew on each composition. The
 * formatMessage passed in wraps the text without adding links.
 */
@Composable
fun SampleMessagePreview() {
    val config = ChatMessageConfigUiModel.ChatMessageConfigFactory.create(
        isUserMessage = Random.nextBoolean(),
    )

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = config.rowArrangement,
    ) {
        MessageBubble(
            config = config,
            message = TicketMessageUiModel(message = ""),
            isLoading = true,
            formatMessage = { text, _ -> AnnotatedString(text) },
        )
    }
}

/**
 * Shows a modal bottom sheet whose content depends on action. For EditAction,
 * EditActionSheetContent gets onRetry and onEmpty. For AttachAction, onDone is the images choice
 * and onError the files choice. ChatScreen binds these to resending or deleting a failed message
 * and to picking images or files.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StateContent(
    action: ItemAction,
    onDismiss: () -> Unit,
    onRetry: () -> Unit,
    onEmpty: () -> Unit,
    onError: () -> Unit,
    onDone: () -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = LocalAppColors.current.bottomSheetBackground,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        when (action) {
            is ItemAction.EditAction -> {
                EditActionSheetContent(onRetry, onEmpty)
            }
            ItemAction.AttachAction -> {
                FileSourceSheetContent(onPickImages = onDone, onPickFiles = onError)
            }
        }
    }
}

@Composable
fun ChatScreen(config: SupportChatNavigation) {
    val screen = config.config
    val viewModel = hiltViewModel<SupportChatViewModel>()
    // Runs on every composition of ChatScreen, not only the first, passing config.config to
    // onScreen whenever it is non-null.
    screen?.let(viewModel::onScreen)

    val state by viewModel.chatStateFlow.collectAsStateWithLifecycle()
    val items by viewModel.pagedItems.collectAsStateWithLifecycle()
    val filePreviews by viewModel.imageCacheFlow.collectAsStateWithLifecycle()

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Picked files come back as a FilesPicked event. Picker errors and a denied permission are
    // shown through showMessage instead of being sent as events.
    val attachmentPicker = rememberFilePicker(
        onFilesPicked = { viewModel.handleIntent(SupportUiEvent.FilesPicked(it)) },
        onError = { viewModel.showMessage(it) },
        onPermissionDenied = { viewModel.showMessage(UiText.resource(R.string.files_access_permission_required)) },
    )

    // Each effect from effectFlow is passed to handleChatEvent together with the picker, this
    // composition's context, focus manager and keyboard controller, and the navigation config.
    CollectEvents(viewModel.effectFlow) { event ->
        handleChatEvent(event, attachmentPicker, context, viewModel, focusManager, keyboardController, config)
    }

    // The callback names differ from the events they send: onRetry and onEmpty resend or delete
    // the failed message, onDone and onError ask to pick images or files, and onImagePreview
    // reports a file click.
    ChatList(
        state = state,
        items = items,
        onLoadMore = { viewModel.handleIntent(SupportUiEvent.ScrollEndReached) },
        onMessageChange = { viewModel.handleIntent(SupportUiEvent.MessageTextChanged(it)) },
        onSend = { viewModel.handleIntent(SupportUiEvent.SendMessageButtonClicked) },
        onBack = { viewModel.handleIntent(SupportUiEvent.BackClicked) },
        onRetry = { viewModel.handleIntent(SupportUiEvent.ResendFailedMessageClicked) },
        onEmpty = { viewModel.handleIntent(SupportUiEvent.DeleteFailedMessageClicked) },
        onImageClick = { viewModel.handleIntent(SupportUiEvent.MessageImageClicked(it)) },
        onImagePreview = { viewModel.handleIntent(SupportUiEvent.MessageFileClicked(it)) },
        onAttach = { viewModel.handleIntent(SupportUiEvent.AttachFilesButtonClicked) },
        onFileClick = { viewModel.handleIntent(SupportUiEvent.RemoveSelectedFileClicked(it)) },
        onMessageClick = { viewModel.handleIntent(SupportUiEvent.FailedMessageClicked(it)) },
        onDone = { viewModel.handleIntent(SupportUiEvent.PickImageClicked) },
        onError = { viewModel.handleIntent(SupportUiEvent.PickFileClicked) },
        onSheetDismiss = { viewModel.handleIntent(SupportUiEvent.BottomSheetDismissRequested) },
        getFilePreview = viewModel::getFilePreview,
        filePreviews = filePreviews,
        formatMessage = viewModel::formatSupportMessage,
    )

    // While showLoader is set, the loader overlay is drawn after the list, and its close action is
    // reported as LoaderCloseClicked.
    if (state.showLoader) {
        LoaderOverlay(onDismiss = { viewModel.handleIntent(SupportUiEvent.LoaderCloseClicked) })
    }

    // The image viewer is shown only while imageToPreview holds a Uri. Closing it sends
    // ImagePreviewCloseClicked, and saving forwards the viewer's value in SaveImageClicked.
    state.imageToPreview?.let { uri ->
        ImageViewer(
            uri = uri,
            onDismiss = { viewModel.handleIntent(SupportUiEvent.ImagePreviewCloseClicked) },
            onSave = { viewModel.handleIntent(SupportUiEvent.SaveImageClicked(it)) },
        )
    }
}

/**
 * Stateless layout of the chat: everything it shows comes from state and items, and every
 * interaction leaves through a callback.
 */
@Composable
fun ChatList(
    state: TicketChatState,
    items: PaginationState<TicketMessageUiModel>,
    onLoadMore: () -> Unit,
    onMessageChange: (String) -> Unit,
    onSend: () -> Unit,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onEmpty: () -> Unit,
    onImageClick: (Uri) -> Unit,
    onImagePreview: (Uri) -> Unit,
    onAttach: () -> Unit,
    onFileClick: (SupportTicketFileUiModel) -> Unit,
    onMessageClick: (TicketMessageUiModel) -> Unit,
    onDone: () -> Unit,
    onError: () -> Unit,
    onSheetDismiss: () -> Unit,
    getFilePreview: suspend (String) -> Unit,
    filePreviews: Map<String, Bitmap?>,
    formatMessage: (String, Color) -> AnnotatedString,
) {
    Scaffold(
        modifier = Modifier,
        topBar = {
            ChatTopBar(state.title, state.created, state.status, onBack)
        },
        containerColor = LocalAppColors.current.background,
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // weight(1f) gives the list all the height the input bar leaves. The Box lets the
            // connection banner sit over the list's upper edge.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopCenter,
            ) {
                // reverseLayout puts the first item at the bottom, so the newest message is the
                // one nearest the input bar.
                PagingLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = DefaultPadding),
                    verticalArrangement = Arrangement.Bottom,
                    reverseLayout = true,
                    state = items,
                    onLoadMore = onLoadMore,
                    loadingContent = { SampleMessagePreview() },
                    content = { messages ->
                        // The messages the view model keeps aside (being sent, failed, pushed over
                        // the socket; newest first) are newer than the paged ones: below them.
                        itemsIndexed(state.cachedMessages) { index, message ->
                            MessageItem(
                                items = items,
                                onMessageClick = onMessageClick,
                                onImageClick = onImageClick,
                                onImagePreview = onImagePreview,
                                getFilePreview = getFilePreview,
                                filePreviews = filePreviews,
                                formatMessage = formatMessage,
                                index = index,
                                message = message,
                                older = state.cachedMessages.getOrNull(index + 1) ?: messages.firstOrNull(),
                            )
                        }
                        itemsIndexed(messages) { index, message ->
                            MessageItem(
                                items = items,
                                onMessageClick = onMessageClick,
                                onImageClick = onImageClick,
                                onImagePreview = onImagePreview,
                                getFilePreview = getFilePreview,
                                filePreviews = filePreviews,
                                formatMessage = formatMessage,
                                index = index,
                                message = message,
                            )
                        }
                    },
                    appendLoadingContent = { CircularProgressIndicator() },
                )

                // The column spans the full width and centers the banner. With the Box's TopCenter
                // alignment, this pins the banner to the top of the list area.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // When the connection drops, the banner slides down from one full height above
                    // its place (offset -it), and it slides back up when the connection returns.
                    // The spring stops once it is within one pixel of its target on each axis.
                    AnimatedVisibility(
                        visible = !state.isConnected,
                        enter = slideInVertically(
                            animationSpec = spring(
                                stiffness = Spring.StiffnessMediumLow,
                                visibilityThreshold = IntOffset(1, 1),
                            ),
                            initialOffsetY = { -it },
                        ),
                        exit = slideOutVertically(
                            animationSpec = spring(
                                stiffness = Spring.StiffnessMediumLow,
                                visibilityThreshold = IntOffset(1, 1),
                            ),
                            targetOffsetY = { -it },
                        ),
                    ) {
                        NoConnectionBanner()
                    }
                }
            }

            // Closed tickets get no input bar. Any other status keeps it, and the weighted list
            // takes up the freed height.
            if (state.status != TicketStatus.CLOSED) {
                ChatInputBar(
                    state = state,
                    onMessageChange = onMessageChange,
                    onSend = onSend,
                    onAttach = onAttach,
                    onFileClick = onFileClick,
                )
            }
        }
    }

    // Read into a local so the null check smart-casts it to non-null for StateContent. The sheet
    // is composed after the Scaffold, outside its content.
    val action = state.sheetType
    if (action != null) {
        StateContent(
            action = action,
            onDismiss = onSheetDismiss,
            onRetry = onRetry,
            onEmpty = onEmpty,
            onError = onError,
            onDone = onDone,
        )
    }
}

/**
 * Extension on the view model so it can read allowedHosts and call openLink. It copies the text
 * between allowed links unchanged and wraps each allowed link in an underlined, colored span with
 * a URL annotation. A match whose host is not allowed leaves lastIndex where it is, so that match
 * is later copied as plain text with the next gap. Empty text has no matches and yields an empty
 * string.
 */
private fun SupportChatViewModel.formatSupportMessage(
    text: String,
    color: Color,
): AnnotatedString {
    val annotatedString = AnnotatedString.Builder()
    // find() walks the text left to right and matches do not overlap, so each start is at or after
    // the previous end.
    val matcher = Patterns.WEB_URL.matcher(text)

    var lastIndex = 0
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        val url = text.substring(start, end)
        // URLUtil.guessUrl turns the matched text into a full URL. The shown text and the
        // annotation keep url as written, while a click opens fullUrl.
        val fullUrl = URLUtil.guessUrl(url)
        // The host is lowercased with Locale.ROOT and converted with IDN.toASCII. Letter case and
        // Unicode spelling therefore don't affect the allowedHosts lookup, which takes the host as
        // it is (a bare domain) or without its first label (www., api-app.), as allowedHosts holds
        // the server host's domain.
        val host = IDN.toASCII(Uri.parse(fullUrl).host?.lowercase(Locale.ROOT))

        // Only links to allowed hosts become clickable
        if (allowedHosts.value.contains(host) || allowedHosts.value.contains(host.substringAfter('.', host))) {
            // Reached only for an allowed host. When the host has no dot, substringAfter returns
            // it unchanged, so both checks test the same string. The text since the previous
            // allowed link, including any unlinked URLs, is copied first as plain text.
            annotatedString.append(text.substring(lastIndex, start))
            // pushStyle and pop bracket only the appended url, so the color and underline do not
            // carry over into text appended later.
            annotatedString.pushStyle(
                SpanStyle(
                    color = color,
                    textDecoration = TextDecoration.Underline,
                )
            )
            annotatedString.append(url)
            annotatedString.pop()
            // start and end are offsets into text. They are valid here because the builder's text
            // matches text character for character up to end.
            annotatedString.addLink(
                LinkAnnotation.Url(
                    url = url,
                    linkInteractionListener = LinkInteractionListener { openLink(fullUrl) },
                ),
                start,
                end,
            )

            // Moves forward only past allowed links, which is why disallowed matches end up in the
            // next plain copy. Example: take a 30-character text with a disallowed match at 4–9
            // and an allowed one at 14–19. The first pass leaves lastIndex at 0, the second copies
            // 0–14 as plain text, the link covers 14–19, and lastIndex becomes 19.
            lastIndex = end
        }
    }

    // Copies what follows the last allowed link, which is 19–30 in the example above. When the
    // text ends in an allowed link, nothing is left to copy.
    if (lastIndex < text.length) {
        annotatedString.append(text.substring(lastIndex))
    }

    return annotatedString.toAnnotatedString()
}
