/*
 * Parcelable pair of millisecond timestamps plus a type code, written as a header-framed object
 * with numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<TimestampParcelable> CREATOR = new ParcelableCreatorLong();
    public final long endTimeMillis;
    public final long startTimeMillis;
    public final int typeCode;

    public TimestampParcelable(int typeCode, long startTimeMillis, long endTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        this.typeCode = typeCode;
        this.endTimeMillis = endTimeMillis;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes fields 1 to 3 as start, type code and end. Each header's width argument, 8 or 4,
        // matches the long or int written after it.
        int headerStart = OffsetFactory.beginObjectHeader(parcel, 20293);
        OffsetFactory.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.startTimeMillis);
        OffsetFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.typeCode);
        OffsetFactory.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.endTimeMillis);
        OffsetFactory.finishObjectHeader(parcel, headerStart);
    }
}
