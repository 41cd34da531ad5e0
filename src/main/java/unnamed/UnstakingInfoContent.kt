package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * UI-контент информации об анстейкинге.
 * Отображает текст информации как список строк.
 */
object UnstakingInfoContent : BottomSheetContent {

    /**
     * A single shared instance with no state, so the same info sheet shows each time it is opened.
     */
    @Composable
    override fun Content() {
        val title = ErrorStrings.StringResources.resource(R.string.info)

        InfoSheet(
            texts = listOf(ErrorStrings.StringResources.resource(R.string.unstaking_info)),
            title = title
        )
    }
}
