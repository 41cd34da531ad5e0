/*
 * Throws NullPointerException naming the index of the first null among the first limit elements. A
 * limit beyond the array length throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class NullChecks {
    public static void requireNoNullElements(int limit, Object[] array) {
        for(int i = 0; i < limit; i++) {
            if(array[i] == null) {
                throw new NullPointerException(ColorFormatter.concat(i, "at index "));
            }
        }
    }
}
