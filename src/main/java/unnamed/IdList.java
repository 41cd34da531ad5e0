/*
 * Parcelable wrapper around a required list of items whose equality ignores order and duplicates.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class IdList extends SafeParcelableBase {
    public static final Parcelable.Creator<IdList> CREATOR = new ParcelCreator();
    public final ArrayList items;

    public IdList(ArrayList arrayList) {
        ArgumentChecker.checkNotNull(arrayList);
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdList)) {
            return false;
        }
        IdList idList = (IdList) obj;
        ArrayList arrayList = idList.items;
        List list = this.items;
        // Each list must contain every element of the other, so [a, a, b] equals [b, a].
        return list.containsAll(arrayList) && idList.items.containsAll(list);
    }

    @Override
    public final int hashCode() {
        // Hashes the distinct elements as a set, so lists that are equal under equals() get equal
        // hash codes.
        return Arrays.hashCode(new Object[]{new HashSet(this.items)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the list is
        // written as field 1.
        int beginObjectHeader = OffsetFactory.beginObjectHeader(parcel, 20293);
        OffsetFactory.writeList(parcel, 1, this.items);
        OffsetFactory.finishObjectHeader(parcel, beginObjectHeader);
    }
}
