/*
 * Rebuilds a DetailsParcelable from a framed Parcel. It reads field headers until the frame's end
 * and fills five strings and two EntryParcelable values by field id. Unknown ids are skipped, and
 * the reader checks that it stopped exactly at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the frame's end position, which bounds the read loop.
        int length = ParcelUtil.validateObjectHeader(parcel);
        // Fields absent from the parcel stay null in the result.
        String string1 = null;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        EntryParcelable entry1 = null;
        EntryParcelable entry2 = null;
        while(parcel.dataPosition() < length) {
            int header = parcel.readInt();
            // The low 16 bits of a header hold the field id. For example, header 65539 masks to 3
            // and fills string3.
            switch((header & 65535)) {
                case 1: {
                    string1 = ParcelUtil.createString(parcel, header);
                    break;
                }
                case 2: {
                    string2 = ParcelUtil.createString(parcel, header);
                    break;
                }
                case 3: {
                    string3 = ParcelUtil.createString(parcel, header);
                    break;
                }
                case 4: {
                    string4 = ParcelUtil.createString(parcel, header);
                    break;
                }
                case 5: {
                    string5 = ParcelUtil.createString(parcel, header);
                    break;
                }
                case 6: {
                    entry1 = ParcelUtil.createParcelable(parcel, header, EntryParcelable.CREATOR);
                    break;
                }
                case 7: {
                    entry2 = ParcelUtil.createParcelable(parcel, header, EntryParcelable.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped rather than failing the read.
                    ParcelUtil.skipUnknownField(parcel, header);
                }
            }
        }

        // Fails if reading ended anywhere other than the frame end.
        ParcelUtil.ensureAtEnd(parcel, length);
        return new DetailsParcelable(string1, string2, string3, string4, string5, entry1, entry2);
    }

    @Override
    public final Object[] newArray(int size) {
        // newArray creates DetailsParcelable arrays, matching the type createFromParcel returns.
        return new DetailsParcelable[size];
    }
}
