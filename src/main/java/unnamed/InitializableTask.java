/*
 * Counts created and initialized instances in the inherited store and lets initialize run
 * onInitialize only once.
 */
package unnamed;

public abstract class InitializableTask extends ComponentBase {
   public boolean initialized;

   public InitializableTask(ClockSource source) {
      super(source);
      this.store.createdCount++;
   }

   public final void requireInitialized() {
      if (!this.initialized) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public abstract void onInitialize();

   public final void initialize() {
      if (!this.initialized) {
         // The flag is set only after onInitialize returns, so if it throws the task stays
         // uninitialized and the count is not raised.
         this.onInitialize();
         this.store.initializedCount++;
         this.initialized = true;
      } else {
         throw new IllegalStateException("Can't initialize twice");
      }
   }
}
