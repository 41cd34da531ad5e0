/*
 * Restart lambda for a composable: when called with a Composer and an Integer, it re-runs
 * TextWithChevron with the stored modifier, text, long value and extra flags. The changed flags
 * are first passed through lowDigits with their lowest bit set.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper6 implements Function2 {
    public final androidx.compose.ui.e modifier;
    public final long seed;
    public final UiText state;
    public final int changedFlags;
    public final int extraFlags;

    public ComposeContentWrapper6(androidx.compose.ui.e eVar, UiText uiText, long j, int i, int i2) {
        this.modifier = eVar;
        this.state = uiText;
        this.seed = j;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = NumberToTextConverter.lowDigits(this.changedFlags | 1);
        RowComponents.TextWithChevron(this.modifier, this.state, this.seed, composer, updatedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
