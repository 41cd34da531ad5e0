/*
 * Abstract base that combines AbstractBase with FlagsContract and fixes DEFAULT_FLAGS at zero.
 */
package unnamed;

public abstract class AbstractFlagsBase extends AbstractBase implements FlagsContract {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
