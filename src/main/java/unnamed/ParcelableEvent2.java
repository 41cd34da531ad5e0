/*
 * Parcelable analytics-style event made of a name, an origin, a params bundle and a timestamp. The
 * copy constructor takes an existing event and gives it a new timestamp. Writing to a Parcel is
 * done by EventParcelCreator.write, and CREATOR is the matching factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class ParcelableEvent2 extends SafeParcelBase {

    @NonNull
    public static final Parcelable.Creator<ParcelableEvent2> CREATOR = new EventParcelCreator();
    public final String name;
    public final String origin;
    public final PriceBundle params;
    public final long timestamp;

    public ParcelableEvent2(ParcelableEvent2 event, long timestamp) {
        // The source event is checked before any of its fields are read.
        ArgumentChecker.checkNotNull(event);
        this.name = event.name;
        // The params bundle is shared by reference with the source event, not copied.
        this.params = event.params;
        this.origin = event.origin;
        this.timestamp = timestamp;
    }

    @NonNull
    @Override
    public final String toString() {
        // String.valueOf prints null params as "null" instead of throwing.
        String params = String.valueOf(this.params);
        // The timestamp is left out of the string.
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + params;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        EventParcelCreator.write(this, parcel, i);
    }


    public ParcelableEvent2(String name, PriceBundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
