/*
 * Exposes a single boolean flag, defined once on the Phenotype content URI with default false, and
 * reads its current value on each call.
 */
package unnamed;

import android.net.Uri;

public final class ConflictingApiFlag implements ConflictingApisFlags {
    public static final FlagValue conflictingApiFlag;

    static {
        Uri uri = PhenotypeUris.getContentUri();
        conflictingApiFlag = new FlagSource(uri, true, true).createFlag("measurement.remove_conflicting_first_party_apis.dev", false);
    }

    @Override // unnamed.ConflictingApisFlags
    public final boolean removeConflictingFirstPartyApis() {
        return ((Boolean) conflictingApiFlag.get()).booleanValue();
    }
}
