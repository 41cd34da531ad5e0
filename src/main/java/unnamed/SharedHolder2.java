/*
 * Holds one mutable static reference, instance, and nothing else.
 */
package unnamed;

public final class SharedHolder2 {
   public static SharedHolder2 instance;
}
