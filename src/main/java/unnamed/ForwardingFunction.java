/*
 * Wraps a single stored object as a one-argument Kotlin function whose behavior depends on `kind`.
 * Kind 0 declares a parameter on the received function scope, and any other kind forwards a
 * shortened string to a stored callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardingFunction implements Function1 {
    public final int kind;
    public final Object callback;

    public ForwardingFunction(Object obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Tag[] tagArr = {TagConstants.DEFAULT_TAG};
                ((FunctionRegistry.FunctionBuilder.FunctionScope) obj).parameter((String) this.callback, tagArr);
                return Unit.INSTANCE;
            default:
                ((Function1) this.callback).invoke(StringTruncator.truncate(64, (String) obj));
                return Unit.INSTANCE;
        }
    }
}
