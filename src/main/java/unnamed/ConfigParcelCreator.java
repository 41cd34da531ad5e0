/*
 * Rebuilds a ConfigResult from a parcel by reading tagged fields until the end position given by
 * the header, then finishing that header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeaderEnd(parcel);
        ArrayList list = null;
        String s2 = null;
        // Fields missing from the parcel keep these defaults, null or false.
        boolean isAdded = false;
        String s = null;
        while(parcel.dataPosition() < end) {
            int byteCount = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as its id, while the full
            // value goes to each reader.
            switch((char)byteCount) {
                case 1:
                    list = ParcelUtil.readTypedList(parcel, byteCount, ItemParcelable.CREATOR);
                    continue;
                case 2:
                    isAdded = ParcelUtil.readBoolean(parcel, byteCount);
                    continue;
                case 3:
                    s = ParcelUtil.readString(parcel, byteCount);
                    continue;
                case 4:
                    s2 = ParcelUtil.readString(parcel, byteCount);
                    continue;
            }
            // Unknown ids are skipped, so later fields still parse.
            ParcelUtil.skipField(parcel, byteCount);
        }
        ParcelUtil.finishHeader(parcel, end);
        return new ConfigResult(list, isAdded, s, s2);
    }
    @Override
    public final Object[] newArray(int kind) {
        return new ConfigResult[kind];
    }
}
