/*
 * Builder callback that declares, on the given function scope, a return value named by the stored
 * string with the default tag, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NamedResourceAction implements Function1 {
    public final String name;

    public NamedResourceAction(String str) {
        this.name = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FunctionRegistry.FunctionBuilder.FunctionScope functionScope = (FunctionRegistry.FunctionBuilder.FunctionScope) obj;
        functionScope.returns(this.name, new Tag[]{TagConstants.DEFAULT});
        return Unit.INSTANCE;
    }
}
