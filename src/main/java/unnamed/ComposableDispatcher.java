/*
 * A Function2 that picks one of six composables by kind and calls it with first and second cast to
 * that composable's parameter types. It also passes the Composer and the stored changed flags,
 * with bit 0 forced on and run through U44.u. It always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher implements Function2 {
	public final int kind;
	public final Object first;
	public final Object second;
	public final int changed;

	public ComposableDispatcher(Object first, int changed, int kind, Object second) {
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.changed = changed;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		int kind = this.kind;
		Composer composer = (Composer) obj;
		Integer number = (Integer) obj2;
		// The Integer argument is only touched, through intValue or getClass, and its value is
		// never used. In every branch a null second argument throws NullPointerException.
		switch (kind) {
			case 0:
				number.intValue();
				ScaffoldContent.Scaffold((ScaffoldData) this.first, (Function1) this.second, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			case 1:
				number.getClass();
				ItemListContent.ItemList((androidx.compose.ui.e) this.first, (List) this.second, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			case 2:
				number.getClass();
				TabContent.Tabs((TabData) this.first, (List) this.second, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			case 3:
				number.intValue();
				PickerContent.Picker((PickerData) this.first, (Function1) this.second, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			case 4:
				number.getClass();
				LabeledValueContent.LabeledValues((Map) this.first, (String) this.second, composer, U44.u(this.changed | 1));
				return Unit.INSTANCE;
			default:
				number.intValue();
				// Unlike the other branches, this call takes the flags and composer first, then
				// the list and the function.
				ListContentWithLabels.Content(U44.u(this.changed | 1), composer, (List) this.first, (Function1) this.second);
				return Unit.INSTANCE;
		}
	}
}
