/*
 * Stores a content model and an event callback so Compose can rerun ContentScreenKt.Content with a
 * given Composer. invoke ignores its second argument and passes the captured change flags with bit
 * 0 set through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentWrapper3 implements Function2 {
    public final ContentModel model;
    public final Function1 onEvent;
    public final int changed;

    public ComposeContentWrapper3(ContentModel model, Function1 onEvent, int changed) {
        this.model = model;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int u = ComposeFlags.updateChangedFlags(this.changed | 1);
        ContentScreenKt.Content(this.model, this.onEvent, (Composer) obj, u);
        return Unit.INSTANCE;
    }
}
