/*
 * No-argument callback that dismisses the CancelHandle it was built with.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DialogDismissAction(
	val dialog: CancelHandle,
) : Lambda<Unit>(0), () -> Unit {
	override fun invoke() {
		dialog.dismiss()
	}
}
