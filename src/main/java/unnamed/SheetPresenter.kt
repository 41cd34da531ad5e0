package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow

/** Shows messages to the user; the screen collects [events] and shows each one. */
interface SheetPresenter {
    val events: Flow<SheetMessage>

    fun display(
        defaultText: UiText,
        alertVariant: AlertVariant = AlertVariant.ERROR,
        toastPadding: PaddingValues = PaddingValues(0.dp),
    )
}
