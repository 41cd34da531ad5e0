/*
 * Rebuilds an IndexedFlag from a parcel of tagged fields: id 1 gives the int, id 2 gives the
 * boolean, other ids are skipped, and an absent field keeps 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedFlagCreator implements Parcelable.Creator<IndexedFlag> {
    @Override // android.os.Parcelable.Creator
    public final IndexedFlag createFromParcel(Parcel parcel) {
        int q = ParcelUtil.validateObjectHeader(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, and only those bits are
            // compared as the field id.
            char c = (char) readInt;
            if (c == 1) {
                i = ParcelUtil.readInt(parcel, readInt);
            } else if (c != 2) {
                ParcelUtil.skipUnknownField(parcel, readInt);
            } else {
                z = ParcelUtil.readBoolean(parcel, readInt);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, q);
        return new IndexedFlag(i, z);
    }

    @Override // android.os.Parcelable.Creator
    public final IndexedFlag[] newArray(int i) {
        return new IndexedFlag[i];
    }
}
