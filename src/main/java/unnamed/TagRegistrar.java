/*
 * A Function1 that registers tags on a TagScope. The primary name gets one k42.b entry, the
 * secondary gets k42.b, k42.b, k42.c and k42.a in that order, and then scope.b links primary to
 * k42.a.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagRegistrar implements Function1 {
	public final String primary;
	public final String secondary;

	public TagRegistrar(String primary, String secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		Hz2.a.TagScope scope = (Hz2.a.TagScope) obj;
		i61[] all = new i61[4];
		i61[] single = new i61[1];
		i61 shared = k42.b;
		single[0] = shared;
		all[0] = shared;
		all[1] = shared;
		String primary = this.primary;
		scope.a(primary, single);
		all[2] = k42.c;
		i61 last = all[3] = k42.a;
		// The array is fully filled before this call, so all four slots reach the scope.
		scope.a(this.secondary, all);
		scope.b(primary, last);
		return Unit.INSTANCE;
	}
}
