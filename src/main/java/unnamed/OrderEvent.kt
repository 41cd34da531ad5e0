package unnamed

/** What the buy/sell form sends its view model. */
internal sealed interface OrderEvent {
    data class SideChanged(val side: OrderSide) : OrderEvent
    data class SelectTypeOfOrder(val typeOfOrder: OrderType) : OrderEvent
    data class PriceChanged(val price: String) : OrderEvent
    data class AmountChanged(val amount: String) : OrderEvent
    data class TotalChanged(val total: String) : OrderEvent
    data class PercentChanged(val percent: Float) : OrderEvent
    /** The submit button, with the form as the screen showed it. */
    data class SubmitClicked(val state: OrderState) : OrderEvent
}
