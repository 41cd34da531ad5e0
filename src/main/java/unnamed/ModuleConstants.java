/*
 * Holds a default mode constant of 0.
 */
package unnamed;

public final class ModuleConstants {
    public static final int DEFAULT_MODE = 0;

    static {
        // The class loader is fetched and discarded.
        ModuleConstants.class.getClassLoader();
    }

}
