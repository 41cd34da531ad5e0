package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The dialog a host shows: the action it was opened with, or null while none is open. */
class DialogRoot {
    var action: DialogAction? by mutableStateOf(null)
}
