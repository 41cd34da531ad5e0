/*
 * Parcelable record of 33 values, written in a numbered-field layout through ParcelWriter, with
 * CREATOR supplied by ConfigParcelCreator2. Two constructors fill the same fields from differently
 * ordered arguments: the first checks the id and normalises an empty display name, and the second
 * stores every argument as given. writeToParcel emits each field under a fixed numeric id, so the
 * ids and the write order must stay in step with whatever reads the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SafeParcelRecord extends SafeParcelBase {
    public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new ConfigParcelCreator2();
    public final List items;
    public final String id;
    public final String displayName;
    public final String type;
    public final long sizeBytes;
    public final String title;
    public final long startTime;
    public final long endTime;
    public final String description;
    public final boolean enabled;
    public final boolean visible;
    public final String url;
    public final long lastModified;
    public final int count;
    public final boolean selected;
    public final boolean locked;
    public final String label;
    /**
     * Boxed so that an absent value can be told apart from false; writeToParcel leaves out field
     * 21 when this is null.
     */
    public final Boolean pinned;
    public final long createdAt;
    public final String iconUrl;
    public final String thumbnailUrl;
    public final String previewUrl;
    public final String mimeType;
    public final boolean archived;
    public final long updatedAt;
    public final int priority;
    public final String extra;
    public final int level;
    public final long timestamp;
    public final String tag;
    public final String hint;
    public final long expiresAt;
    public final int rank;

    /**
     * Here sizeBytes is the fourth argument and title the fifth, the reverse of the second
     * constructor's order, so callers must not swap them.
     */
    public SafeParcelRecord(String str, String str2, String str3, long j, String str4, long j2, long j3, String str5, boolean z, boolean z2, String str6, long j4, int i, boolean z3, boolean z4, String str7, Boolean bool, long j5, List list, String str8, String str9, String str10, String str11, boolean z5, long j6, int i2, String str12, int i3, long j7, String str13, String str14, long j8, int i4) {
        // The id is the only field rejected when null.
        ArgumentChecker.requireNonNull(str);
        this.id = str;
        // TextUtils.isEmpty is true for both null and "", so either input is stored as null and
        // readers see a single absent value.
        this.displayName = true == TextUtils.isEmpty(str2) ? null : str2;
        this.type = str3;
        this.sizeBytes = j;
        this.title = str4;
        this.startTime = j2;
        this.endTime = j3;
        this.description = str5;
        this.enabled = z;
        this.visible = z2;
        this.url = str6;
        this.lastModified = j4;
        this.count = i;
        this.selected = z3;
        this.locked = z4;
        this.label = str7;
        this.pinned = bool;
        this.createdAt = j5;
        this.items = list;
        this.iconUrl = str8;
        this.thumbnailUrl = str9;
        this.previewUrl = str10;
        this.mimeType = str11;
        this.archived = z5;
        this.updatedAt = j6;
        this.priority = i2;
        this.extra = str12;
        this.level = i3;
        this.timestamp = j7;
        this.tag = str13;
        this.hint = str14;
        this.expiresAt = j8;
        this.rank = i4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here marks where the record starts, and it must be handed to
        // endHeader once every field is written.
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.id);
        ParcelWriter.writeString(parcel, 3, this.displayName);
        ParcelWriter.writeString(parcel, 4, this.type);
        ParcelWriter.writeString(parcel, 5, this.title);
        // Each fixed-size value gets a header with its field id and byte size: 8 for longs, 4 for
        // ints and booleans.
        ParcelWriter.writeFieldHeader(parcel, 6, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeFieldHeader(parcel, 7, 8);
        parcel.writeLong(this.endTime);
        ParcelWriter.writeString(parcel, 8, this.description);
        ParcelWriter.writeFieldHeader(parcel, 9, 4);
        // Booleans are written as the int 1 or 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 10, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 11, 8);
        parcel.writeLong(this.sizeBytes);
        ParcelWriter.writeString(parcel, 12, this.url);
        // The ids are not contiguous: 13, 17, 20 and 33 are never written, and sizeBytes goes out
        // as field 11 even though it is the fourth argument of the first constructor.
        ParcelWriter.writeFieldHeader(parcel, 14, 8);
        parcel.writeLong(this.lastModified);
        ParcelWriter.writeFieldHeader(parcel, 15, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeFieldHeader(parcel, 16, 4);
        parcel.writeInt(this.selected ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 18, 4);
        parcel.writeInt(this.locked ? 1 : 0);
        ParcelWriter.writeString(parcel, 19, this.label);
        Boolean bool = this.pinned;
        // Leaving field 21 out entirely is how a null pinned value is carried.
        if (bool != null) {
            ParcelWriter.writeFieldHeader(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        ParcelWriter.writeFieldHeader(parcel, 22, 8);
        parcel.writeLong(this.createdAt);
        // items is written through writeStringList, so the list is expected to hold strings.
        ParcelWriter.writeStringList(parcel, 23, this.items);
        ParcelWriter.writeString(parcel, 24, this.iconUrl);
        ParcelWriter.writeString(parcel, 25, this.thumbnailUrl);
        ParcelWriter.writeString(parcel, 26, this.previewUrl);
        ParcelWriter.writeString(parcel, 27, this.mimeType);
        ParcelWriter.writeFieldHeader(parcel, 28, 4);
        parcel.writeInt(this.archived ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 29, 8);
        parcel.writeLong(this.updatedAt);
        ParcelWriter.writeFieldHeader(parcel, 30, 4);
        parcel.writeInt(this.priority);
        ParcelWriter.writeString(parcel, 31, this.extra);
        ParcelWriter.writeFieldHeader(parcel, 32, 4);
        parcel.writeInt(this.level);
        ParcelWriter.writeFieldHeader(parcel, 34, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeString(parcel, 35, this.tag);
        ParcelWriter.writeString(parcel, 36, this.hint);
        ParcelWriter.writeFieldHeader(parcel, 37, 8);
        parcel.writeLong(this.expiresAt);
        ParcelWriter.writeFieldHeader(parcel, 38, 4);
        parcel.writeInt(this.rank);
        // The record is closed only after its last field.
        ParcelWriter.endHeader(parcel, iBeginHeader);
    }

    /**
     * Stores every argument as given, without the id check or display-name normalisation of the
     * first constructor; here title is fourth and sizeBytes tenth.
     */
    public SafeParcelRecord(String str, String str2, String str3, String str4, long j, long j2, String str5, boolean z, boolean z2, long j3, String str6, long j4, int i, boolean z3, boolean z4, String str7, Boolean bool, long j5, ArrayList arrayList, String str8, String str9, String str10, String str11, boolean z5, long j6, int i2, String str12, int i3, long j7, String str13, String str14, long j8, int i4) {
        this.id = str;
        this.displayName = str2;
        this.type = str3;
        this.title = str4;
        this.startTime = j;
        this.endTime = j2;
        this.description = str5;
        this.enabled = z;
        this.visible = z2;
        this.sizeBytes = j3;
        this.url = str6;
        this.lastModified = j4;
        this.count = i;
        this.selected = z3;
        this.locked = z4;
        this.label = str7;
        this.pinned = bool;
        this.createdAt = j5;
        this.items = arrayList;
        this.iconUrl = str8;
        this.thumbnailUrl = str9;
        this.previewUrl = str10;
        this.mimeType = str11;
        this.archived = z5;
        this.updatedAt = j6;
        this.priority = i2;
        this.extra = str12;
        this.level = i3;
        this.timestamp = j7;
        this.tag = str13;
        this.hint = str14;
        this.expiresAt = j8;
        this.rank = i4;
    }
}
