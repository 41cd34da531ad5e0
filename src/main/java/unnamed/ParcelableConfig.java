/*
 * Parcelable record of five numbers, written as a header-framed object with one numbered field per
 * value. state can be reassigned after construction; the other fields are final.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableCreatorConfig();
    public final int flags;
    public final int major;
    public final int minor;
    public int state;
    public final long timestamp;

    public ParcelableConfig(int state, int major, int minor, int flags, long timestamp) {
        this.state = state;
        this.major = major;
        this.minor = minor;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers run from 2 to 6 in write order. The third writeHeader argument is 4 before
        // each writeInt and 8 before writeLong, matching the width of the value.
        // finishObjectHeader closes the block begun here, so all field writes must sit between the
        // two calls.
        int headerStart = OffsetFactory.beginObjectHeader(parcel, 20293);
        OffsetFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.state);
        OffsetFactory.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.major);
        OffsetFactory.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.minor);
        OffsetFactory.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        OffsetFactory.writeHeader(parcel, 6, 4);
        parcel.writeInt(this.flags);
        OffsetFactory.finishObjectHeader(parcel, headerStart);
    }
}
