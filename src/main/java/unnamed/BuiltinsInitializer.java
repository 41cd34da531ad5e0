/*
 * Produces the owner's config once: it runs the owner's pending initializer, clears that field on
 * the owner, and returns what the initializer produced.
 */
package unnamed;

public final class BuiltinsInitializer implements ResultSupplier {
    public final BuiltinsHolder owner;

    public BuiltinsInitializer(BuiltinsHolder owner) {
        this.owner = owner;
    }

    @Override // unnamed.ResultSupplier
    public final Object invoke() {
        BuiltinsHolder builtins = this.owner;
        LazyValueSupplier initialization = builtins.initializer;
        // A null initializer means it was already used or never set, so the call fails with
        // AssertionError instead of returning a config.
        if (initialization != null) {
            BuiltinsHolder.Config koltinBuiltIns = (BuiltinsHolder.Config) initialization.invoke();
            builtins.initializer = null;
            return koltinBuiltIns;
        }
        throw new AssertionError("JvmBuiltins instance has not been initialized properly");
    }
}
