/*
 * Keeps only the change flags so Compose can call ReferralProgramScreenKt.ReferralProgressSection
 * again. invoke passes those flags with bit 0 set, followed by the Composer, and ignores its
 * integer argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeIntWrapper implements Function2 {
    public final int changed;

    public ComposeIntWrapper(int i) {
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        ReferralProgramScreenKt.ReferralProgressSection(ComposeFlags.updateChangedFlags(this.changed | 1), composer);
        return Unit.INSTANCE;
    }
}
