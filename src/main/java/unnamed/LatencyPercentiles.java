/*
 * Immutable holder of six latency statistics, copied out of a ContextMenuHelper that
 * PercentileReportTask fills.
 */
package unnamed;

public final class LatencyPercentiles {
    public final Long max;
    public final Long mean;
    public final Long min;
    public final Long p25;
    public final Long p50;
    public final Long p75;

    public LatencyPercentiles(ContextMenuHelper r) {
        // The pairing must match PercentileReportTask: listener is max, menuItems min,
        // selectionState mean, contextMenu p25, actionHandler p50 and pendingItem p75.
        this.max = (Long) r.listener;
        this.min = (Long) r.menuItems;
        this.mean = (Long) r.selectionState;
        this.p25 = (Long) r.contextMenu;
        this.p50 = (Long) r.actionHandler;
        this.p75 = (Long) r.pendingItem;
    }
}
