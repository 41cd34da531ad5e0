/*
 * Adapts a ResultSupplier to a one-argument function: invoking it runs the supplier and returns
 * Unit, using the argument only for a cast to InvokeEvent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker2 implements Function1 {
    public final int kind;
    public final ResultSupplier action;

    public ActionInvoker2(int i, ResultSupplier resultSupplier) {
        this.kind = i;
        this.action = resultSupplier;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        InvokeEvent event = (InvokeEvent) obj;
        // Both branches do the same thing, so kind does not change behavior; an argument that is
        // not an InvokeEvent still throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                ResultSupplier resultSupplier = this.action;
                resultSupplier.invoke();
                return Unit.INSTANCE;
            default:
                ResultSupplier resultSupplier2 = this.action;
                resultSupplier2.invoke();
                return Unit.INSTANCE;
        }
    }
}
