/*
 * Maps an integer index to a Tag: an entry in the lookup map wins, then the fallback array, then
 * Tag.DEFAULT.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IndexedValueLookup implements Function1 {
   public final FlaggedEntryMap lookup;
   public final Tag[] fallbacks;

   public IndexedValueLookup(FlaggedEntryMap lookup, Tag[] fallbacks) {
      this.lookup = lookup;
      this.fallbacks = fallbacks;
   }

   @Override
   public final Object invoke(Object o) {
      int index = ((Number)o).intValue();
      FlaggedEntryMap lookup = this.lookup;
      Tag tag;
      if (lookup != null) {
         // A missing entry or a null map falls through to the array.
         tag = (Tag)lookup.entries.get(index);
         if (tag != null) {
            return tag;
         }
      }

      // Negative or too large indices skip the array; index 5 with three fallbacks gives
      // Tag.DEFAULT.
      if (index >= 0) {
         Tag[] fallbacks = this.fallbacks;
         if (index < fallbacks.length) {
            return fallbacks[index];
         }
      }

      tag = Tag.DEFAULT;
      return tag;
   }
}
