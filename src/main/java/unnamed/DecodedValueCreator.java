/*
 * Parcelable creator that rebuilds a DecodedValue from the string form stored in the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DecodedValueCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        String encoded = parcel.readString();
        try {
            return DecodedValue.decode(encoded);
        } catch (DecodeException e) {
            // A decode failure surfaces as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object[] newArray(int size) {
        return new DecodedValue[size];
    }
}
