/*
 * A request task marked one-way. It completes with null when the result bundle has "ack" set to
 * true. It fails with a RequestException otherwise, including when the key is absent.
 */
package unnamed;

import android.os.Bundle;

public final class OneWayRequestTask extends RequestTask {
    public OneWayRequestTask(int i, int i2, Bundle bundle) {
        super(i, i2, bundle);
    }

    @Override // unnamed.RequestTask
    public final void onResult(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new RequestException("Invalid response to one way request", null));
        }
    }

    @Override // unnamed.RequestTask
    public final boolean isOneWay() {
        return true;
    }
}
