package unnamed;

import java.util.concurrent.Callable;

/**
 * Shared stateless callable that triggers holder initialization and returns null.
 */
public final class EmptyCallable implements Callable {
	public static final EmptyCallable INSTANCE = new EmptyCallable();

	@Override
	public final Object call() {
		// Reading the field forces the holder class to be initialized.
		HolderValue value = EagerHolder.value;
		return null;
	}
}
