/*
 * Builder callback that declares one parameter, named by the string given at construction, with
 * two DEFAULT tags on the scope it receives, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StringArgAction implements Function1 {
    public final String name;

    public StringArgAction(String str) {
        this.name = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FunctionRegistry.FunctionBuilder.FunctionScope invoke = (FunctionRegistry.FunctionBuilder.FunctionScope) obj;
        Tag[] other = {TagConstants.DEFAULT, TagConstants.DEFAULT};
        invoke.parameter(this.name, other);
        return Unit.INSTANCE;
    }
}
