/*
 * Parcelable value with a type, a mode, a label and an enabled flag, written as numbered fields.
 * writeToParcel opens a header, writes four fields, and closes the header at the offset it
 * recorded.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends SafeParcelBase {

  public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();

  public final int type;

  public final int mode;

  public final String label;

  public final boolean enabled;

  public ParcelableState(int mode, int type, String label, boolean enabled) {
    this.enabled = enabled;
    this.label = label;
    // mode and type store the looked-up value minus one, not the raw constructor argument.
    this.mode = ModeLookup.find(mode) - 1;
    this.type = ComponentFactory.findValue(type) - 1;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int headerStart = OffsetFactory.beginHeader(dest, 20293);
    // Each int field is preceded by a header with its field number and a size of 4 bytes.
    OffsetFactory.writeHeader(dest, 1, 4);
    dest.writeInt(this.enabled ? 1 : 0);
    OffsetFactory.writeString(dest, 2, this.label);
    OffsetFactory.writeHeader(dest, 3, 4);
    dest.writeInt(this.mode);
    OffsetFactory.writeHeader(dest, 4, 4);
    dest.writeInt(this.type);
    OffsetFactory.finishHeader(dest, headerStart);
  }
}
