/*
 * Sub-list that only adds the RandomAccess marker to SubListBase, passing every constructor
 * argument through.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends SubListBase implements RandomAccess {
    public RandomAccessSubList(BaseList outer, Object parent, List list, SubListBase parentTracker) {
        super(outer, parent, list, parentTracker);
    }
}
