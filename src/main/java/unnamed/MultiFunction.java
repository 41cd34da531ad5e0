/*
 * One-argument function whose mode selects the work. Mode 0 builds a binding multimap from a
 * dependency graph walk. The other modes render a type model, either through a renderer or through
 * a function whose result is turned into a string.
 */
package unnamed;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class MultiFunction implements Function1 {
    public final int mode;
    public final Object target;

    public MultiFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1) {
        TypeModel typeModel;
        switch (mode) {
            case 0:
                TreeWalker walker = (TreeWalker) p1;
                DependencyGraph graph = (DependencyGraph) target;
                graph.getClass();
                HashMap bindingMap = new HashMap();
                HashMap declBindings = new HashMap();
                HashMap subcomponentDecls = new HashMap();
                // The binder fills bindingMap and declBindings while the walker visits;
                // subcomponentDecls is not passed to it.
                walker.visit(new ValueBinder(graph, bindingMap, walker, declBindings));
                return new ImmutableMultiMap(bindingMap, declBindings, subcomponentDecls);
            case 1:
                typeModel = (TypeModel) p1;
                return ((TypeRenderer) target).render(typeModel);
            default:
                typeModel = (TypeModel) p1;
                // A null result from the function throws NullPointerException on toString.
                return ((Function1) target).invoke(typeModel).toString();
        }
    }
}
