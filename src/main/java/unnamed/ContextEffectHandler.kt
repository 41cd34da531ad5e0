package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Carries out a view model's [UiAction] with [context]; kind 0 opens a link (where no app can, nothing opens). */
class ContextEffectHandler(private val context: Context, private val kind: Int) : (UiAction) -> Unit {
    override fun invoke(action: UiAction) {
        if (action is UiAction.OpenUrl) launchIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(action.url)), null)
    }
}
