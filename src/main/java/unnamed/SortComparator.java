/*
 * Comparator with two modes picked by kind. Kind 0 orders ScopeSnapshots by index. Every other
 * kind orders Node2s by their layout node's z-index, with ties broken by place order.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator {
	public final int kind;

	public SortComparator(int kind) { this.kind = kind; }

	@Override
	public final int compare(Object a, Object b) {
		int res = 0;
		switch (kind) {
			case 0: {
				ScopeSnapshot t = (ScopeSnapshot)a;
				ScopeSnapshot otherScope = (ScopeSnapshot)b;
				res = Objects2.compare(t.index, otherScope.index);
				break;
			}
			default: {
				Node2 thisNode = (Node2)a;
				Node2 otherNode = (Node2)b;
				// Nodes with different z-indexes compare through Float.compare, so 1.0 sorts
				// before 2.0; place order is consulted only when they are equal.
				if (thisNode.layoutNode.measureDelegate.zIndex == otherNode.layoutNode.measureDelegate.zIndex) {
					res = Objects2.compare(thisNode.getPlaceOrder(), otherNode.getPlaceOrder());
				} else res = Float.compare(thisNode.layoutNode.measureDelegate.zIndex, otherNode.layoutNode.measureDelegate.zIndex);
				break;
			}
		}
		return res;
	}
}
