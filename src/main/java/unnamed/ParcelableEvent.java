/*
 * Reads a ParcelableConfig from a parcel written as a run of tagged fields: ids 1 to 6 are ints, 7
 * is a boolean and 8 is a string. Fields are taken in whatever order they appear, up to the
 * object's end offset, and unknown ids are skipped. The result is built only after the end is
 * confirmed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableEvent implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // Gives the end offset of this object; the loop reads headers until dataPosition reaches
        // it.
        final int end = ParcelUtil.validateObjectHeader(parcel);
        String text = null;
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        boolean flag = false;
        // An id that never appears keeps its default of 0, false or null, and an id that appears
        // twice keeps the later value.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The low 16 bits of the header hold the field id.
            switch ((char) header) {
                case 1: {
                    first = ParcelUtil.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    second = ParcelUtil.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    third = ParcelUtil.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    fourth = ParcelUtil.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    fifth = ParcelUtil.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    sixth = ParcelUtil.readInt(parcel, header);
                    continue;
                }
                case 7: {
                    flag = ParcelUtil.readBoolean(parcel, header);
                    continue;
                }
                case 8: {
                    text = ParcelUtil.createString(parcel, header);
                    continue;
                }
                default: {
                    ParcelUtil.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        // Arguments go in field-id order, 1 through 8.
        return new ParcelableConfig(first, second, third, fourth, fifth, sixth, flag, text);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Creates an array of ParcelableConfig, the type createFromParcel returns, not of this
        // class.
        return new ParcelableConfig[n];
    }
}
