/*
 * Parcelable view over a Bundle that reads the value and currency keys, exposes any other key
 * through getExtra and iterates through BundleKeyIterator.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class PriceBundle extends SafeParcelBase implements Iterable<String> {
   public static final Parcelable.Creator<PriceBundle> CREATOR = new PriceBundleCreator();
   public final Bundle bundle;

   public PriceBundle(Bundle bundle) {
      this.bundle = bundle;
   }

   @Override
   public final Iterator iterator() {
      return new BundleKeyIterator(this);
   }

   public final Bundle copyBundle() {
      // Bundle's copy constructor is shallow, so nested objects stay shared with the original.
      return new Bundle(this.bundle);
   }

   public final Double getValue() {
      // getDouble returns 0.0 for a missing key, so this never returns null.
      return this.bundle.getDouble("value");
   }

   @Override
   public final String toString() {
      return this.bundle.toString();
   }

   public final Object getExtra(String key) {
      return this.bundle.get(key);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginHeader(parcel, 20293);
      // A copy of the bundle is written as field 2 between the header begin and finish calls.
      ParcelWriter.writeBundle(parcel, 2, this.copyBundle());
      ParcelWriter.finishHeader(parcel, header);
   }

   public final String getCurrency() {
      return this.bundle.getString("currency");
   }
}
