package unnamed;

/**
 * Supplier that returns a new CallbackAdapter bound to the same LazyCallable on every call.
 */
public final class NewStateProvider implements ResultSupplier {
    public final LazyCallable owner;

    public NewStateProvider(LazyCallable lazyCallable) {
        this.owner = lazyCallable;
    }

    @Override
    public Object invoke() {
        return new LazyCallable.CallbackAdapter(owner);
    }
}
