/*
 * Coordinate pair written to a Parcel as a framed object, with latitude as field 1 and longitude
 * as field 2. Reading is done by the LatLngCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLngParcelable extends SafeParcelBase {

    public static final Parcelable.Creator<LatLngParcelable> CREATOR = new LatLngCreator();

    public final double latitude;


    public final double longitude;

    public LatLngParcelable(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = OffsetFactory.beginObjectHeader(parcel, 20293);
        OffsetFactory.writeHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        OffsetFactory.writeHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        // Uses the position returned by beginObjectHeader to close the frame around both fields.
        OffsetFactory.finishObjectHeader(parcel, start);
    }
    
}
