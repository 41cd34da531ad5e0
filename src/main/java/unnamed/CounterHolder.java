/*
 * Pairs a source, which ArgumentChecker null-checks at construction, with a mutable long count
 * that starts at zero.
 */
package unnamed;

public final class CounterHolder {

    public final ColorConversions source;
    public long count = 0L;

    public CounterHolder(ColorConversions colorConversions) {
        ArgumentChecker.checkNotNull(colorConversions);
        this.source = colorConversions;
    }
}
