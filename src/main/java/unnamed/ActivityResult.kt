/*
 * Carries an activity's result code and optional Intent through a Parcel. writeToParcel writes the
 * code, then a 0/1 presence flag, then the Intent itself, and CREATOR reads them back in that same
 * order, so the two must change together.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("BanParcelableUsage")
class ActivityResult(val resultCode: Int, val data: Intent?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(resultCode)
        // The flag tells the reader whether Intent bytes follow, so a null data needs no further
        // bytes.
        out.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(out, flags)
    }

    override fun toString(): String {
        return "ActivityResult{" +
                "resultCode=" + when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            else -> resultCode.toString()
        } +
                ", data=" + data +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult?> =
            object : Parcelable.Creator<ActivityResult?> {
                override fun createFromParcel(parcel: Parcel): ActivityResult {
                    return ActivityResult(parcel.readInt(),
                        if (parcel.readInt() == 0) null else Intent
                            .CREATOR
                            .createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<ActivityResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
