/*
 * Parcelable carrying a float array, an int id and a boolean flag. They are written as numbered
 * fields inside one outer header-framed record; CREATOR is the matching parcel factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class FloatArrayParcelable extends SafeParcelBase {

    public static final Parcelable.Creator<FloatArrayParcelable> CREATOR = new FloatArrayParcelCreator();

    public final int id;
    public final float[] values;
    public final boolean enabled;

    public FloatArrayParcelable(float[] values, int id, boolean enabled) {
        this.values = values;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int i) {
        // Opens the outer record; the returned position is closed by endHeader at the very end,
        // after all fields are written.
        int start = OffsetFactory.beginHeader(parcel, 20293);
        float[] values = this.values;
        // A null array is skipped entirely, so field 1 is simply absent from the parcel rather
        // than written as empty.
        if (values != null) {
            int arrayStart = OffsetFactory.beginHeader(parcel, 1);
            parcel.writeFloatArray(values);
            OffsetFactory.endHeader(parcel, arrayStart);
        }
        // Fields 2 and 3 are declared as fixed 4-byte ints; the boolean travels as 1 or 0.
        OffsetFactory.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.id);
        OffsetFactory.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        OffsetFactory.endHeader(parcel, start);
    }
}
