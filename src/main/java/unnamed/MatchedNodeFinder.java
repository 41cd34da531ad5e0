/*
 * Finds a MatchedNode in a node tree. It selects all nodes, keeps those that are MatchedNode
 * instances, and returns CollectionUtils2.singleOrNull of that list.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MatchedNodeFinder implements Function1 {
    public static final MatchedNodeFinder INSTANCE = new MatchedNodeFinder();

    @Override
    public final Object invoke(Object obj) {
        Iterable iterable = ((NodeTree) obj).select(NodeFilters.ALL).toIterable();

        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            if (obj2 instanceof MatchedNode) {
                arrayList.add(obj2);
            }
        }
        return (MatchedNode) CollectionUtils2.singleOrNull(arrayList);
    }
}
