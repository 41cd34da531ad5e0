/*
 * Parcelable wrapper around a string value, equal and hashed by that value alone; CREATOR rebuilds
 * it from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SessionId extends SafeParcelBase {
    public static final Parcelable.Creator<SessionId> CREATOR = new SessionIdCreator();
    public final String value;

    public SessionId(String str) {
        this.value = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SessionId)) {
            return false;
        }
        SessionId other = (SessionId) obj;
        // Two instances with null values compare equal.
        return ObjectsUtil.equal(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int returned here is passed to the closing call after the value is written.
        int size = OffsetFactory.J(dest, 20293);
        OffsetFactory.E(dest, 1, this.value);
        OffsetFactory.K(dest, size);
    }
}
