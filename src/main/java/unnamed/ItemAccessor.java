/*
 * Reads priority and the selected flag from a ListItem; any other argument type throws
 * ClassCastException.
 */
package unnamed;

public final class ItemAccessor implements Accessors.Accessor {
   @Override
   public final int getPriority(Object o) {
      return ((ListItem)o).priority;
   }

   @Override
   public final boolean isSelected(Object o) {
      return ((ListItem)o).selected;
   }
}
