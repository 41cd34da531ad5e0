/*
 * A Callback whose kind picks how to build a value from the stored target: a single-entry map
 * keyed by f51.b, an e81.b wrapper, or the result of cW.E0 on the target's o.F().
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class LazyValueSupplier implements Callback {
	public final int kind;
	public final Object target;

	public LazyValueSupplier(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override // unnamed.Callback
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				b51 value = ((X51) this.target).d;
				boolean isArray = value instanceof j51;
				Map map = null;
				Ro targets;
				// A j51 value contributes its e() elements, and an A51 value is wrapped as a
				// one-element list. Any other value leaves targets null, so the branch returns
				// mx0.a instead of a map.
				if (isArray) {
					Object instance = i51.INSTANCE;
					targets = i51.a(((j51) value).e());
				} else if (value instanceof A51) {
					Object instance = i51.INSTANCE;
					targets = i51.a(Collections.singletonList(value));
				} else {
					targets = null;
				}
				if (targets != null) {
					map = Collections.singletonMap(f51.b, targets);
				}
				return map == null ? mx0.a : map;
			case 1:
				return new e81.b((wC1) this.target);
			default:
				return cW.E0(((bg1) this.target).o.F());
		}
	}
}
