/*
 * Reads and writes fields in a Parcel where each field is framed by an int total size and an int
 * field id. startField opens a field and first closes the previous one by back-patching its size,
 * so the last open field gets its size only when finishField runs. Reading walks the frames toward
 * endPosition with skipToField. beginNested returns a reader over the same Parcel that starts at
 * the current data position and shares the method and class caches.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelReader extends ParcelSerializer {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String prefix;
    /**
     * Maps each started field id to the data position of its size placeholder, which finishField
     * later overwrites.
     */
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no field has been started, so finishField does nothing.
     */
    public int currentField = -1;
    public int currentKey = -1;

    public ParcelReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new AnimatorCollection<String, Method>(), new AnimatorCollection<String, Method>(), new AnimatorCollection<String, Class>());
    }

    // Writes the size of the field that is still open in front of it
    public final void finishField() {
        // Example: a field started at 100 whose data ends at 132 gets 32 written at 100, a size
        // that covers both header ints and the payload; the data position then goes back to 132.
        int i = this.currentField;
        if (i >= 0) {
            int i2 = this.offsets.get(i);
            int iDataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(i2);
            this.parcel.writeInt(iDataPosition - i2);
            this.parcel.setDataPosition(iDataPosition);
        }
    }

    @Override // unnamed.ParcelSerializer
    public final ParcelReader beginNested() {
        Parcel parcel = this.parcel;
        int iDataPosition = parcel.dataPosition();
        // The nested reader ends at this reader's current frame position, or at this reader's end
        // if no frame has been stepped over yet.
        int i = this.position;
        if (i == this.startPosition) {
            i = this.endPosition;
        }
        String nestedPrefix = StringConcat.concat(new StringBuilder(), this.prefix, "  ");
        AnimatorCollection<String, Method> writeCache = this.writeMethodCache;
        AnimatorCollection<String, Class> classCache = this.classCache;
        return new ParcelReader(parcel, iDataPosition, i, nestedPrefix, this.readMethodCache, writeCache, classCache);
    }

    @Override // unnamed.ParcelSerializer
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }

    @Override // unnamed.ParcelSerializer
    public final byte[] readByteArray() {
        Parcel parcel = this.parcel;
        // A negative length marks a null array. Parcel.writeByteArray adds its own length before
        // the bytes, so readByteArray consumes that second length as well.
        int i = parcel.readInt();
        if (i < 0) {
            return null;
        }
        byte[] bArr = new byte[i];
        parcel.readByteArray(bArr);
        return bArr;
    }

    @Override // unnamed.ParcelSerializer
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // unnamed.ParcelSerializer
    public final boolean skipToField(int i) {
        // Each header gives a frame's total size and id, and position jumps by that size. Ids are
        // compared as decimal strings, so a search for 10 that reaches id 5 stops with false
        // because "5" sorts after "10"; the starting key -1 never stops it.
        while (this.position < this.endPosition) {
            int i2 = this.currentKey;
            if (i2 == i) {
                return true;
            }
            if (String.valueOf(i2).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            // Leaves the data position just after the header, at the start of that field's
            // payload.
            this.parcel.setDataPosition(this.position);
            int i3 = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.position += i3;
        }
        return this.currentKey == i;
    }

    @Override // unnamed.ParcelSerializer
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override // unnamed.ParcelSerializer
    public final <T extends Parcelable> T readParcelable() {
        ClassLoader classLoader = ParcelReader.class.getClassLoader();
        return this.parcel.readParcelable(classLoader);
    }

    @Override // unnamed.ParcelSerializer
    public final String readString() {
        return this.parcel.readString();
    }

    @Override // unnamed.ParcelSerializer
    public final void startField(int i) {
        // The 0 written first is the size placeholder that finishField later replaces.
        finishField();
        this.currentField = i;
        this.offsets.put(i, this.parcel.dataPosition());
        writeInt(0);
        writeInt(i);
    }

    @Override // unnamed.ParcelSerializer
    public final void writeBoolean(boolean z) {
        this.parcel.writeInt(z ? 1 : 0);
    }

    @Override // unnamed.ParcelSerializer
    public final void writeByteArray(byte[] bArr) {
        Parcel parcel = this.parcel;
        if (bArr != null) {
            parcel.writeInt(bArr.length);
            parcel.writeByteArray(bArr);
        } else {
            // -1 marks a null array and matches the negative check in readByteArray.
            parcel.writeInt(-1);
        }
    }

    @Override // unnamed.ParcelSerializer
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // unnamed.ParcelSerializer
    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override // unnamed.ParcelSerializer
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // unnamed.ParcelSerializer
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    /**
     * Reading starts at the given start position, the end position bounds skipToField, and the
     * three caches are passed to the ParcelSerializer base.
     */
    public ParcelReader(Parcel parcel, int i, int i2, String str, AnimatorCollection<String, Method> animatorCollection, AnimatorCollection<String, Method> animatorCollection2, AnimatorCollection<String, Class> animatorCollection3) {
        super(animatorCollection, animatorCollection2, animatorCollection3);
        this.parcel = parcel;
        this.startPosition = i;
        this.endPosition = i2;
        this.position = i;
        this.prefix = str;
    }
}
