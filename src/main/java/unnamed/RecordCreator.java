/*
 * Rebuilds a record from a parcel by reading tagged fields until the object's end offset, in
 * whatever order they appear. Field 1 is read as a string, 2 as a long and 3 as an int. Any other
 * id is skipped, and a missing field keeps its default of null, 0 or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordCreator implements android.os.Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new ParcelRecord[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the end offset that bounds the field loop below.
        int end = ParcelUtil.validateObjectHeader(parcel);
        int intValue = 0;
        long longValue = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            // Each field starts with an int header, which is passed to the typed readers so they
            // can read the field's size and contents.
            int i = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) i;
            switch (c & 65535) {
                case 1:
                    str = ParcelUtil.createString(parcel, i);
                    break;
                case 2:
                    longValue = ParcelUtil.readLong(parcel, i);
                    break;
                case 3:
                    intValue = ParcelUtil.readInt(parcel, i);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, i);
                    break;
            }
        }
        // Verifies that reading stopped exactly at the end offset before the record is built.
        ParcelUtil.ensureAtEnd(parcel, end);
        return new ParcelRecord(str, longValue, intValue);
    }
}
