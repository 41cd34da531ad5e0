/*
 * Rebuilds an IdList from a parcel of tagged fields, reading field 1 as a typed list of
 * IdListEntry values and skipping every other field; without field 1 the list stays null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator<IdList> {
    @Override // android.os.Parcelable.Creator
    public final IdList createFromParcel(Parcel parcel) {
        int q = ParcelUtil.validateObjectHeader(parcel);
        ArrayList list = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            if (((char) readInt) != 1) {
                ParcelUtil.skipUnknownField(parcel, readInt);
            } else {
                list = ParcelUtil.createTypedList(parcel, readInt, IdListEntry.CREATOR);
            }
        }
        // Checks the final read position against the end offset q that the header read returned.
        ParcelUtil.ensureAtEnd(parcel, q);
        return new IdList(list);
    }

    @Override // android.os.Parcelable.Creator
    public final IdList[] newArray(int i) {
        return new IdList[i];
    }
}
