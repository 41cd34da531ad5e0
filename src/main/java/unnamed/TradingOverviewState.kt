/*
 * Exposes a list of trading overview items with one summary.
 */
package unnamed

interface TradingOverviewState : Annotated {
    val items: List<TradingOverviewItem>
    val summary: TradingOverviewSummary
}
