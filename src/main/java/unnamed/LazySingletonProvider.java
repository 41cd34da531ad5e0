/*
 * Exposes one shared provider whose get reads the value field of a MemoizedValue and casts it to
 * ProvidedValue. The MemoizedValue is created from an InitialValueFactory.
 */
package unnamed;

public final class LazySingletonProvider implements ValueSupplier {
    public static final LazySingletonProvider INSTANCE = new LazySingletonProvider();

    public final MemoizedValue lazyValue;

    public LazySingletonProvider() {
        InitialValueFactory factory = new InitialValueFactory();
        // Each instance builds its own MemoizedValue, so the value shared through INSTANCE comes
        // from that one instance only.
        lazyValue = new MemoizedValue<>(factory);
    }

    @Override // unnamed.ValueSupplier
    public final Object get() {
        return (ProvidedValue) this.lazyValue.value;
    }
}
