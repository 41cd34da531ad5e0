/*
 * Reads a ParcelableRecord from a parcel of tagged fields with ids 2 to 12. These hold three
 * strings, a nested ParcelableEntry, three longs, a boolean and three nested ParcelableEvent2
 * values. The loop dispatches each header by its id and skips ids it does not know, up to the
 * object's end offset. The record is built only after ensureAtEnd confirms that end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableRecordCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The loop stops once dataPosition reaches this offset.
        final int end = ParcelUtil.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        ParcelableEntry entry = null;
        String thirdString = null;
        ParcelableEvent2 firstEvent = null;
        ParcelableEvent2 secondEvent = null;
        ParcelableEvent2 thirdEvent = null;
        long firstLong = 0L;
        long secondLong = 0L;
        long thirdLong = 0L;
        // Fields absent from the parcel keep these defaults: null for strings and nested objects,
        // 0 for longs and false for the flag.
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 2: {
                    firstString = ParcelUtil.createString(parcel, header);
                    continue;
                }
                case 3: {
                    secondString = ParcelUtil.createString(parcel, header);
                    continue;
                }
                case 4: {
                    // Nested values are read through each type's own CREATOR, so their inner
                    // layout is handled there.
                    entry = ParcelUtil.createParcelable(parcel, header, ParcelableEntry.CREATOR);
                    continue;
                }
                case 5: {
                    firstLong = ParcelUtil.readLong(parcel, header);
                    continue;
                }
                case 6: {
                    flag = ParcelUtil.readBoolean(parcel, header);
                    continue;
                }
                case 7: {
                    thirdString = ParcelUtil.createString(parcel, header);
                    continue;
                }
                case 8: {
                    firstEvent = ParcelUtil.createParcelable(parcel, header, ParcelableEvent2.CREATOR);
                    continue;
                }
                case 9: {
                    secondLong = ParcelUtil.readLong(parcel, header);
                    continue;
                }
                case 10: {
                    secondEvent = ParcelUtil.createParcelable(parcel, header, ParcelableEvent2.CREATOR);
                    continue;
                }
                case 11: {
                    thirdLong = ParcelUtil.readLong(parcel, header);
                    continue;
                }
                case 12: {
                    thirdEvent = ParcelUtil.createParcelable(parcel, header, ParcelableEvent2.CREATOR);
                    continue;
                }
                // Id 1 has no case, so a field with that id is skipped like any unknown one.
                default: {
                    ParcelUtil.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        // Arguments follow field-id order 2 through 12, which is why the longs sit among the
        // strings and events rather than together.
        return new ParcelableRecord(firstString, secondString, entry, firstLong, flag, thirdString, firstEvent,
                secondLong, secondEvent, thirdLong, thirdEvent);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new ParcelableRecord[n];
    }
}
