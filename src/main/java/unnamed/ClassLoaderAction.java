/*
 * Deferred action whose kind picks one of two lazy computations. Kind 0 resolves resources for an
 * annotated element's annotations through a screen's dependency provider. Any other kind loads the
 * facade class of a multi-file class part through the owner class's loader. first and second carry
 * the inputs for the chosen kind.
 */
package unnamed;

public final class ClassLoaderAction implements ResultSupplier{
    public final int kind;
    public final Object first;
    public final Object second;

    public ClassLoaderAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                AnnotationSet key = ((Annotated) second).getAnnotations();
                DependencyHolder holder = (DependencyHolder) first;
                ScreenDependencies deps = holder.dependencies;
                // Reading the lazy reference creates the provider on first use.
                DependencyProvider provider = (DependencyProvider) ((LazyRef) holder.lazyValue).getValue();
                return deps.resources.resolve(provider, key);
            default:
                KotlinClassHolder.Cache holder2 = (KotlinClassHolder.Cache) first;
                holder2.getClass();
                Property<Object> property = KotlinClassHolder.Cache.PROPERTIES[0];
                ClassMetadata metadata = (ClassMetadata) holder2.metadataSupplier.invoke();
                String multiFileClassName = null;
                MetadataHeader header;
                // Only a header of kind MULTIFILE_CLASS_PART supplies a facade name; missing
                // metadata or another kind leaves the name null.
                if (metadata != null && (header = metadata.header) != null
                        && header.kind == MetadataHeader.Kind.MULTIFILE_CLASS_PART) {
                    multiFileClassName = header.facadeName;
                }
                // A null or empty name yields null instead of a class.
                if (multiFileClassName == null || multiFileClassName.length() <= 0) {
                    return null;
                }
                ClassLoader classLoader = ((KotlinClassHolder) second).ownerClass.getClassLoader();
                // Turns an internal name such as a/b/FooKt into the binary name a.b.FooKt that
                // loadClass expects.
                String classInternalName = multiFileClassName.replace('/', '.');
                try {
                    return classLoader.loadClass(classInternalName);
                } catch (Throwable throwable) {
                    // Rethrows the original throwable, including a checked ClassNotFoundException,
                    // without wrapping it.
                    throw rethrow(throwable);
                }
        }
    }

    /**
     * The unchecked cast lets any Throwable escape a method that declares none; the return type
     * only exists so callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        //noinspection unchecked
        throw (T) thrown;
    }
}
