/*
 * Captures the arguments of a resolve call and runs that call only when invoke is called, wrapping
 * the resolver's result with CollectionUtils2.wrapResult.
 */
package unnamed;

public final class DeferredProcessor implements ResultSupplier {

    public final LoaderComponent owner;
    public final ResolveRequest request;
    public final ResolveOptions.Mode mode;
    public final ResolveTarget target;
    public final int index;
    public final ResolveCallback callback;

    public DeferredProcessor(final LoaderComponent owner, final ResolveRequest request, final ResolveOptions.Mode mode,
                             final ResolveTarget target, final int index, final ResolveCallback callback) {
        this.owner = owner;
        this.request = request;
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.callback = callback;
    }

    /**
     * The resolver is reached through owner.context.components at call time, so the resolver the
     * owner holds then is used, not the one present at construction.
     */
    @Override
    public final Object invoke() {
        return CollectionUtils2.wrapResult(this.owner.context.components.resolver.resolve(this.request,
                this.mode, this.target, this.index, this.callback));
    }
}
