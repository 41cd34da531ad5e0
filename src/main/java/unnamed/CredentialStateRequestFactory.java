/*
 * Wraps the platform ClearCredentialStateRequest constructor, building the request from the given
 * bundle.
 */
package unnamed;

import android.credentials.ClearCredentialStateRequest;
import android.os.Bundle;

public final class CredentialStateRequestFactory {
    public static ClearCredentialStateRequest createClearRequest(Bundle bundle) {
        return new ClearCredentialStateRequest(bundle);
    }
}
