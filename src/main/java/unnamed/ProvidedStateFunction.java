/*
 * Body for a disposable effect. When run, it first reports the current boolean state to the
 * listener, if one is set. It then returns a StatusBarDisposableEffect that holds the scope, the
 * listener and the enabled flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ProvidedStateFunction implements Function1 {

    public final boolean enabled;
    public final StateChangeListener onChange;

    public final ValueHolder5 stateValue;

    public ProvidedStateFunction(StateChangeListener listener, ValueHolder5 state, boolean enabled) {
        this.onChange = listener;
        this.stateValue = state;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EffectScope Effect = (EffectScope) obj;
        StateChangeListener listener = this.onChange;
        if (listener != null) {
            // The state value is cast to Boolean, so it must hold one; a null listener skips this
            // report but is still passed on below.
            listener.onChanged((Boolean) this.stateValue.getValue());
        }
        return new StatusBarDisposableEffect(Effect, listener, this.enabled);
    }
}
