/*
 * Provides the sheet content for the API white list info: a TextListContent with the info title
 * and a single resource message about the allowed IP addresses.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R

/**
 * Renders the info content of the API white list.
 */
object WhiteListInfoContent : SheetContent {
    @Composable
    override fun Content() {
        TextListContent(
            title = UiText.resource(R.string.info),
            messages = listOf(
                UiText.resource(R.string.settings_white_list_this_is_a_list_of_ip_addresses_allowed_to_send_requests_to_belvirel_api),
            ),
        )
    }
}
