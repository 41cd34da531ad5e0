package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.belvirel.corenavigation.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The ready-to-scan QR screen (ReceiveRoute): the address the receive screen navigated with, to
 * show as a QR code and to copy.
 */
class ReceiveQrViewModel(

) : BaseEffectViewModel<UserScreenState, Any, Any>() {
    init {
        MutableStateFlow(UserScreenState).asStateFlow()
    }

    /**
     * The state starts as an empty string with the default (structural) equality policy.
     */
    val state = mutableStateOf("")

    init {
        // The navigation stores the screen's arguments under its name (NavigationHelper.navigate).
        val key = Screen.ReadyToScanQrCode::class.qualifiedName.toString()
        val screen = synchronized(ArgumentStore.arguments) { ArgumentStore.arguments[key] }
        if (screen is Screen.ReadyToScanQrCode) state.value = screen.payload
    }

    fun copy(context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, state.value))
    }
}
