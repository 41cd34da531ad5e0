/*
 * Shared singleton whose get returns the value of a LazyValue built around a ConflictingApiFlag,
 * cast to FlagValue.
 */
package unnamed;

public final class SharedProvider implements ValueSupplier {
   public static final SharedProvider INSTANCE = new SharedProvider();
   public final LazyValue lazyValue;

   public SharedProvider() {
      ConflictingApiFlag flag = new ConflictingApiFlag();
      this.lazyValue = new LazyValue<>(flag);
   }

   @Override
   public final Object get() {
      return (FlagValue)this.lazyValue.value;
   }
}
