/*
 * Clickable text span. On tap it opens an action bottom sheet for the provider's current action,
 * or does nothing if there is none.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

internal final class ActionClickableSpan(private val provider: ActionProvider) : ClickableSpan() {
    override fun onClick(view: View) {
        val action: PendingAction? = this.provider.currentAction();
        if (action != null) {
            ActionBottomSheet.show((action.host as SupportChatViewModel).context, action.value, null);
        }
    }
}
