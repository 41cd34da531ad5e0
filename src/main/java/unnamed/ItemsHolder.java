/*
 * Hands back the exact array passed to the constructor, not a copy, so changes to it show through
 * to every caller.
 */
package unnamed;

public final class ItemsHolder implements ItemSource {
   public final ItemParcelable[] items;

   public ItemsHolder(ItemParcelable[] items) {
      this.items = items;
   }

   @Override
   public final ItemParcelable[] getItems() {
      ItemParcelable[] defaults = ItemDefaults.DEFAULT_ITEMS;
      return this.items;
   }
}
