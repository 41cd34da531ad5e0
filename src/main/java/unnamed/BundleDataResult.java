/*
 * A v44 subclass whose b() reports false and whose a() passes the nested "data" bundle to d, or
 * Bundle.EMPTY when that key is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BundleDataResult extends v44 {
	@Override // unnamed.v44
	public final boolean b() {
		return false;
	}

	@Override // unnamed.v44
	public final void a(Bundle bundle) {
		Bundle bundle2 = bundle.getBundle("data");
		if (bundle2 == null) {
			bundle2 = Bundle.EMPTY;
		}
		d(bundle2);
	}

	public BundleDataResult(int i, int i2, Bundle bundle) {
		super(i, i2, bundle);
	}
}
