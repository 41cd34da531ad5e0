/*
 * A Function2 that renders one of four composables, chosen by kind. It casts content to that
 * composable's type and passes the Composer along with the stored changed flags, with bit 0 set
 * and run through U44.u.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentInvoker implements Function2 {
	public final int kind;
	public final Object content;
	public final int changed;

	public ComposableContentInvoker(int changed, int kind, Object content) {
		this.kind = kind;
		this.content = content;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int kind = this.kind;
		Composer composer = (Composer) obj;
		((Integer) obj2).intValue();
		// Any kind other than 0, 1 or 2 takes the default branch and casts content to
		// ProfileData2. A mismatched kind and content fails with ClassCastException.
		switch (kind) {
			case 0:
				ChipContent.Chip((ChipData) this.content, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			case 1:
				DialogContent.Dialog((DialogUiState.DialogState) this.content, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			case 2:
				ActionContent.Action((Callback) this.content, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			default:
				ProfileContent.Profile((ProfileData2) this.content, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
		}
	}
}
