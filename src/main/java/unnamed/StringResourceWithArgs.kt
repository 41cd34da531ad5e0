package unnamed

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/** The string [id] formatted with [formatArgs], as Context.getString formats it (a null argument prints "null"). */
@Composable
fun stringResourceWithArgs(@StringRes id: Int, vararg formatArgs: Any?): String =
    LocalContext.current.resources.getString(id, *formatArgs)
