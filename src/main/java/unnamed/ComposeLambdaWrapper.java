/*
 * Defers one of two composable calls until it is invoked with a Composer. kind selects the call,
 * and the Integer argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final Object target;
    public final int changedFlags;
    public final int kind;

    public ComposeLambdaWrapper(int changedFlags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 casts target to MerchantNavigation for MerchantDetailRoute. Any other kind casts
        // it to InternalTransfersInfo, so a mismatched target throws ClassCastException. Both
        // branches set the lowest flag bit before updateChangedFlags.
        switch (i) {
            case 0:
                MerchantDetailScreenKt.MerchantDetailRoute((MerchantNavigation) this.target, composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ((InternalTransfersInfo) this.target).Content(composer, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
