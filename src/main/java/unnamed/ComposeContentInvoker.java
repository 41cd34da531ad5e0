/*
 * A recomposition callback that redraws PhoneNumberComposables.CountryItem with the modifier,
 * enabled state, country and callback captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentInvoker implements Function2 {
	public final androidx.compose.ui.e modifier;
	public final boolean enabled;
	public final Country config;
	public final Function1 callback;
	public final int changedFlags;
	public final int defaultFlags;

	public ComposeContentInvoker(androidx.compose.ui.e modifier, boolean enabled, Country country, Function1 function1, int changedFlags, int defaultFlags) {
		this.modifier = modifier;
		this.enabled = enabled;
		this.config = country;
		this.callback = function1;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		((Integer) obj2).getClass();
		// Bit 1 is ORed into the captured changed flags before ComposeUtils.updateChangedFlags
		// processes them, while the default flags pass through as given.
		PhoneNumberComposables.CountryItem(this.modifier, this.enabled, this.config, this.callback, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
		return Unit.INSTANCE;
	}
}
