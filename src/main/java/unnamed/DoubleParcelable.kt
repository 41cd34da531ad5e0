/*
 * Parcelable holder of a Double that builds its TC2 record chain in init. It crosses a Parcel as a
 * single double.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class DoubleParcelable(value: Double) : TC2(), Parcelable {

    init {
        val record = TC2.a(value)
        // Only when SC2.b.a() returns non-null is a second record, with a set to 1, linked as b of
        // the first record.
        if (SC2.b.a() != null) {
            val next: CI2 = TC2.a(value)
            next.a = 1
            record.b = next
        }
        b = record
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the value returned by e() is written, so createFromParcel rebuilds the whole record
        // chain through init instead of copying it.
        parcel.writeDouble(e())
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleParcelable> = object : Parcelable.Creator<DoubleParcelable> {
            override fun createFromParcel(parcel: Parcel): DoubleParcelable {
                return DoubleParcelable(parcel.readDouble())
            }

            override fun newArray(size: Int): Array<DoubleParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
