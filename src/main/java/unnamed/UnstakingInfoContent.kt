package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * UI-контент информации об анстейкинге.
 * Отображает текст информации как список строк.
 */
object UnstakingInfoContent : SheetContent {

    /**
     * A single shared instance with no state, so the same info sheet shows each time it is opened.
     */
    @Composable
    override fun Content() {
        val title = UiText.resource(R.string.info)

        InfoSheetContent(
            messageSegments = listOf(UiText.resource(R.string.unstaking_info)),
            title = title
        )
    }
}
