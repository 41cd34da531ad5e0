/*
 * Adapts TwoFactorContent to a two-argument function taking a Composer and an Integer, so it can
 * be called later with the arguments captured at construction. invoke ignores the Integer,
 * forwards every stored value unchanged, and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    public final Function1 content;
    public final Function1 footer;
    public final ConfirmationUiState modifier;
    public final Function1 onDone;
    public final ResultSupplier onPrimary;
    public final ResultSupplier onSecondary;
    public final int changedFlags;
    public final WizardState state;

    public ComposeDelegate(WizardState state, ResultSupplier onPrimary, ResultSupplier onSecondary, Function1 content, Function1 footer, ConfirmationUiState modifier, Function1 onDone, int changedFlags) {
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.content = content;
        this.footer = footer;
        this.modifier = modifier;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags converts them; for
        // example, stored flags 6 are passed as 7.
        TwoFactorAuthScreenKtKt.TwoFactorContent(this.state, this.onPrimary, this.onSecondary, this.content, this.footer, this.modifier, this.onDone, (Composer) obj, ComposeUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
