package unnamed

/** An order of the trade account's history; the trading overview's state keeps the selected one. */
class HistoryOrder
