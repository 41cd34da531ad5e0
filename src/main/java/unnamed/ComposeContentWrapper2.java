/*
 * Recomposition callback shared by three screens: kind 0 redraws the two-factor code entry step,
 * kind 1 the merchant statistics content, and any other kind the review content. content holds the
 * screen state, and onFirst and onSecond hold the two callbacks. These are cast to the types the
 * chosen screen expects, so they must match the kind given at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper2 implements Function2 {
    public final int kind;
    public final Object content;
    public final ValueHandler onFirst;
    public final ValueHandler onSecond;
    public final int flags;

    public ComposeContentWrapper2(Object content, ValueHandler onFirst, ValueHandler onSecond, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Each branch sets the lowest flag bit and passes the result through
                // updateChangedFlags before recomposing.
                int changedFlags = ComposeUtils.updateChangedFlags(flags | 1);
                TwoFactorAuthScreenKt.CodeEntryStep((ConfirmationUiState) content, (Function1) onFirst, (Function1) onSecond, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = ComposeUtils.updateChangedFlags(flags | 1);
                MerchantStatisticsScreenKt.MerchantStatisticsContent((MerchantStatisticsState) content, (ResultSupplier) onFirst, (ResultSupplier) onSecond, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = ComposeUtils.updateChangedFlags(flags | 1);
                ReviewScreenKt.ReviewContent((ReviewState) content, (ResultSupplier) onFirst, (ResultSupplier) onSecond, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
