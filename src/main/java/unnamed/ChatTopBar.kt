package unnamed

import androidx.compose.runtime.Composable
import com.belvirel.bundle.R
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** The ticket chat's top bar: back, the ticket's subject, and its status with the date it was opened. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun ChatTopBar(title: String?, created: ZonedDateTime?, status: TicketStatus?, onBack: () -> Unit) {
    val statusText = UiText.resource(if (status == TicketStatus.CLOSED) R.string.tickets_closed else R.string.tickets_open)
    Toolbar(
        navigationIcon = R.drawable.ic_left_arrow,
        onNavigationClick = onBack,
        title = UiText.Str(title.orEmpty()),
        subtitle = created?.let { statusText.combineWith(UiText.Str(" · " + it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))) } ?: statusText,
    )
}
