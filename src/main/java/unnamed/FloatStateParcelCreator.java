/*
 * Rebuilds a FloatArrayParcelable from a parcel written as tagged fields. readHeader gives the end
 * position, and each pass of the loop reads a field header whose low 16 bits name the field. Field
 * 1 holds the float array, field 2 the int and field 3 the boolean; unknown fields are skipped,
 * and missing fields keep null, 0 or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FloatStateParcelCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelUtil.readHeader(parcel);
		float[] values = null;
		boolean flag = false;
		int i = 0;
		while (parcel.dataPosition() < end) {
			int readInt = parcel.readInt();
			char c = (char) readInt;
			if (c == 1) {
				int size = ParcelUtil.readSize(parcel, readInt);
				int dataPosition = parcel.dataPosition();
				// A zero-length field yields a null array; otherwise the position is moved to the
				// field's start plus its size, past any padding.
				if (size != 0) {
					float[] createFloatArray = parcel.createFloatArray();
					parcel.setDataPosition(dataPosition + size);
					values = createFloatArray;
				} else {
					values = null;
				}
			} else if (c == 2) {
				i = ParcelUtil.readInt(parcel, readInt);
			} else if (c != 3) {
				ParcelUtil.skipField(parcel, readInt);
			} else {
				flag = ParcelUtil.readBoolean(parcel, readInt);
			}
		}
		ParcelUtil.ensureEnd(parcel, end);
		return new FloatArrayParcelable(values, i, flag);
	}

	@Override
	public final Object[] newArray(int i) {
		return new FloatArrayParcelable[i];
	}
}
