package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of string resource [id]. */
@Composable
fun resourceString(@StringRes id: Int): String = stringResource(id)
