/*
 * Mutable version and label pair written to a Parcel as a framed object. The version goes out as
 * field 2 and the label as field 3, and CREATOR handles reading.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedValueParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<NamedValueParcelable> CREATOR = new NamedValueCreator();
    public int version;
    public String label;

    public NamedValueParcelable() {}

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = OffsetFactory.beginObjectHeader(parcel, 20293);
        OffsetFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        OffsetFactory.writeString(parcel, 3, this.label);
        OffsetFactory.finishObjectHeader(parcel, start);
    }

    /**
     * Ignores its argument, so the fields keep their defaults of 0 and null.
     */
    public NamedValueParcelable(int i) {}
}
