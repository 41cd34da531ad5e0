/*
 * Function1 that receives a FunctionBuilder.FunctionScope.WithParameter and registers one
 * parameter under the stored name, tagged only with TagConstants.DEFAULT_TAG, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgumentUpdater implements Function1 {
    public final String name;

    public ArgumentUpdater(String name) {
        this.name = name;
    }

    @Override
    public final Object invoke(Object arg) {
        // An argument of any other type throws ClassCastException.
        FunctionBuilder.FunctionScope.WithParameter scope = (FunctionBuilder.FunctionScope.WithParameter) arg;
    	Tag[] tags = new Tag[] {TagConstants.DEFAULT_TAG};
        scope.parameter(this.name, tags);
        return Unit.INSTANCE;
    }
}
