package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string of [id], or empty text where there is none. */
@Composable
fun stringResourceOrNull(id: Int?): String = if (id != null) stringResource(id) else ""
