package unnamed

import androidx.compose.foundation.layout.PaddingValues
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's message presenter. Messages go to whoever collects [events]; with none collecting,
 * the oldest waiting message is dropped once the buffer is full.
 */
object StateHolderOptions : SheetPresenter {
    private val messages = MutableSharedFlow<SheetMessage>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val events: SharedFlow<SheetMessage> = messages.asSharedFlow()

    override fun display(defaultText: UiText, alertVariant: AlertVariant, toastPadding: PaddingValues) {
        messages.tryEmit(SheetMessage(defaultText, alertVariant, toastPadding))
    }
}
