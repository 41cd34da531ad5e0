/*
 * Holds a version number and three strings and writes them to a parcel as tagged fields 1 to 4
 * inside an object header; CREATOR is the VersionedIdCreator that Parcelable reading goes through.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableVersionedId extends SafeParcelBase {
    public static final Parcelable.Creator<ParcelableVersionedId> CREATOR = new VersionedIdCreator();
    public final int version;
    public final String id;
    public final String name;
    public final String description;

    public ParcelableVersionedId(int i, String str, String str2, String str3) {
        this.version = i;
        this.id = str;
        this.name = str2;
        this.description = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader returns the start position that finishObjectHeader needs at the end,
        // so every field must be written between these two calls.
        int headerStart = OffsetFactory.beginObjectHeader(parcel, 20293);
        // Field 1 is written as an explicit header followed by the raw int, while each string gets
        // its header and value from one writeString call.
        OffsetFactory.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        OffsetFactory.writeString(parcel, 2, this.id);
        OffsetFactory.writeString(parcel, 3, this.name);
        OffsetFactory.writeString(parcel, 4, this.description);
        OffsetFactory.finishObjectHeader(parcel, headerStart);
    }
}
