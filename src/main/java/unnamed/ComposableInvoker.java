/*
 * Restarts the sessions screen content with the same seven arguments captured from an earlier
 * call. Compose calls it with a Composer and an int, and it forwards everything to
 * `SessionsContent` unchanged except the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final SessionsState theme;
    public final ResultSupplier icon;
    public final Function1 onClick;
    public final ResultSupplier trailing;
    public final ResultSupplier leading;
    public final boolean enabled;
    public final int flags;

    public ComposableInvoker(SessionsState theme, ResultSupplier icon, Function1 onClick, ResultSupplier trailing, ResultSupplier leading, boolean enabled, int flags) {
        this.theme = theme;
        this.icon = icon;
        this.onClick = onClick;
        this.trailing = trailing;
        this.leading = leading;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The saved flags are ORed with 1 and passed through Compose's `updateChangedFlags` before
        // the content function runs again.
        SessionsScreenKtKt.SessionsContent(this.theme, this.icon, this.onClick, this.trailing, this.leading, this.enabled, (Composer) obj, ComposeUtils.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
