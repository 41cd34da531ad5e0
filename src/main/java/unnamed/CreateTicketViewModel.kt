/*
 * Keeps the new-ticket form in a state flow, turns the picked files into attachment specs, and
 * runs CreateTicketUseCase in the view model's scope. Each result goes first to a
 * CreateTicketRunningCollector and then to the handler below. Both success and failure clear
 * isLoading, and a success also sends the created ticket as an effect.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * The new-ticket screen: the form's text, and creating the ticket with the files picked. The
 * created ticket is sent as an effect.
 */
class CreateTicketViewModel(
    private val createTicketUseCase: CreateTicketUseCase,
) : BaseEffectViewModel<CreateTicketState, Unit, TicketDto>() {

    val mutableState = MutableStateFlow(CreateTicketState())
    val state = mutableState.asStateFlow()

    /** Tells the user why picked files could not be attached. */
    val sheetPresenter = SheetPopupState(this)

    fun updateTitle(title: String) {
        // The flag is worked out again on every edit, so a 45-character subject sets it and a
        // 44-character one clears it.
        mutableState.update { it.copy(titleText = title, isTitleTooLong = title.length > 44) }
    }

    fun updateDescription(description: String) {
        mutableState.update { it.copy(descriptionText = description) }
    }

    fun createTicket(files: List<SupportTicketFileUiModel>) {
        val form = state.value
        // The format is chosen in order: a PDF type wins, then a name ending in ".png" in any
        // case, so "Scan.PNG" becomes PNG while any other name, such as "photo.heic", is sent as
        // JPEG.
        val attachments = files.mapTo(ArrayList()) { file ->
            val format = when {
                file.type == SupportTicketFileType.PDF -> FileFormat.PDF
                file.name.endsWith(".png", ignoreCase = true) -> FileFormat.PNG
                else -> FileFormat.JPEG
            }
            AttachmentSpec(file.uri.toString(), file.name, format)
        }
        val running = CreateTicketRunningCollector(this)
        createTicketUseCase
            .execute(CreateTicketUseCase.Params(form.titleText, form.descriptionText, attachments), scope)
            .onEach { running.emit(it) }
            .onEach { result ->
                when (result) {
                    is Resource.ResourceState.Loading -> Unit
                    is Resource.ResourceState.ResourceSuccess -> {
                        mutableState.update { it.copy(isLoading = false) }
                        sendEffect(result.data)
                    }
                    is Resource.ResourceState.Failure -> mutableState.update { it.copy(isLoading = false) }
                }
            }.collectFlow()
    }
}
