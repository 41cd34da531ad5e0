/*
 * Produces the union of the declared names, the scope's names and the extra names, or null when
 * there are no extra names.
 */
package unnamed;

import java.util.Set;

public final class UnionSetSupplier implements ResultSupplier {
    public final UnionSetSource holder;

    public UnionSetSupplier(UnionSetSource cls) {
        this.holder = cls;
    }

    @Override
    public final Object invoke() {
        // Extra names are fetched first, so a null result returns before the declared and scope
        // names are ever requested.
        final Set<ClassIdName> extra = this.holder.getExtraNames();
        if (extra == null) {
            return null;
        } else {
            return SetUtils.union(SetUtils.union(this.holder.getDeclaredNames(),
                    (Iterable) this.holder.scope.getNames()), (Iterable) extra);
        }
    }
}
