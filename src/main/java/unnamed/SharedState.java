/*
 * Holds a static flag, a counter and a lock object shared by callers.
 */
package unnamed;

public final class SharedState {
  public static boolean initialized;
  
  public static int count;
  
  public static final Object lock = new Object();
}
