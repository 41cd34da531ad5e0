/*
 * Ties a view to the system autofill service and marks the view as important for autofill.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

class AndroidAutofillSupport(
    val view: androidx.compose.ui.platform.a,
    val autofillCallback: AutofillNodeTree
) : PlatformAutofill {
    /**
     * Construction throws if no AutofillManager is found, so the init block runs only once one
     * exists.
     */
    val autofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: throw IllegalStateException("Autofill service could not be located.")

    init {
        view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES)
    }
}
