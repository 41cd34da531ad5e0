package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

internal class StringResourceFunction(private val stringResource: TextResource) : @Composable Function0<String> {
    
    @Composable
    override operator fun invoke(): String {
        // Read so that the string is resolved again after a configuration change
        LocalConfiguration.current
        // The text is looked up on every call rather than cached, so recomposition yields current
        // text.
        val context = LocalContext.current
        return context.resources.getString(this.stringResource.resId)
    }
}
