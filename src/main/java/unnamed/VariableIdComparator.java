package unnamed;

import java.util.Comparator;

public final class VariableIdComparator implements Comparator {
   @Override
   public final int compare(Object o, Object o1) {
      // Orders ascending by id. The difference of two ids must fit in an int.
      return ((RowVariable)o).id - ((RowVariable)o1).id;
   }
}
