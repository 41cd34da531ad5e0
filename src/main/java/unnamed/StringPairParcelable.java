/*
 * A Parcelable holding a key string and a value string. writeToParcel opens a header, writes key
 * as field 2 and value as field 3, then closes the header. CREATOR rebuilds instances when
 * reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairParcelableCreator();
    public String key;
    public String value;

    public StringPairParcelable() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = OffsetFactory.beginHeader(parcel, 20293);
        OffsetFactory.writeString(parcel, 2, this.key);
        OffsetFactory.writeString(parcel, 3, this.value);
        OffsetFactory.finishHeader(parcel, headerStart);
    }

    /**
     * The int argument is ignored, so both strings stay null.
     */
    public StringPairParcelable(int i) {
    }
}
