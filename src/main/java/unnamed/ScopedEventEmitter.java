/*
 * Adapts a three-argument call into one event: the Integer, String and Function1 arguments are
 * packed into a WalletSelector and emitted to the sink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScopedEventEmitter implements TriFunction {
	public final EventSink emitter;

	public ScopedEventEmitter(EventSink sink) {
		this.emitter = sink;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		this.emitter.emit(new WalletSelector(((Integer) obj).intValue(), (String) obj2, (Function1) obj3));
		return Unit.INSTANCE;
	}
}
