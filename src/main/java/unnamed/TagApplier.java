/*
 * Callback that declares the stored tag as the return of the function scope it receives, with a
 * single default tag kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagApplier implements Function1 {
    public final String tag;

    public TagApplier(String tag) {
        this.tag = tag;
    }

    @Override
    public final Object invoke(Object obj) {
        ((FunctionRegistry.FunctionBuilder.FunctionScope) obj).returns(this.tag, new TagKind[]{TagConstants.DEFAULT});
        return Unit.INSTANCE;
    }
}
