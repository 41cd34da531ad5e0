package unnamed

import kotlinx.coroutines.flow.onEach

class SupportViewModel(
    userParameters: SR0,
    appComponentState: dR0,
    webSocketObserver: VK2,
    @JvmField val repository: UR0,
    @JvmField val navigator: lY2,
) : BaseEffectViewModel<SupportState, SupportIntent, SupportEffect>() {

    @JvmField
    val stateFlow = Cg0.d(SupportState(0))

    @JvmField
    val state = sL1.g(stateFlow)

    @JvmField
    val chatStore = FT1.c(this, cO1(userParameters, this, null))

    @JvmField
    val chatFlow = chatStore.d

    @JvmField
    val ticketStore = FT1.c(this, eO1(null, this))

    @JvmField
    val ticketFlow = ticketStore.d

    init {
        // Subscriptions start in the constructor, so they run for this view model's whole scope.
        webSocketObserver.a(scope, D83.a, s0(this, 8), J2(8))

        Lz.d(this, ticketFlow.onEach(bO1(null, this)))

        val results = appComponentState.g(D83.a, scope)
        Lz.d(this, results.onEach(fO1(null, this)))
    }

    fun handleIntent(intent: SupportIntent) {
        // Every intent must match a branch; any other subtype throws kI1(0).
        when (intent) {
            is SupportIntent.EditMessage -> {
                // Retried until stateFlow.b accepts, each time copying from the latest value so no
                // concurrent change is lost.
                do {
                    val value = stateFlow.value
                } while (!stateFlow.b(value, (value as SupportState).copy(editedMessage = intent.message)))
            }

            is SupportIntent.OpenTicket -> {
                val chatId = intent.ticket.chatId
                // Tickets without a chatId are ignored and open nothing.
                if (chatId != null) {
                    val scope = this.scope
                    val chat = navigator.g(chatId, scope)
                    // The chat flow is collected in the view model's own scope, with chatId passed
                    // to dO1.
                    collectIn(chat.onEach(dO1(null, this, chatId)), scope)
                }
            }

            SupportIntent.HideInfo -> {
                do {
                    val value = stateFlow.value
                } while (!stateFlow.b(value, (value as SupportState).copy(infoText = null)))
            }

            is SupportIntent.ShowInfo -> {
                do {
                    val value = stateFlow.value
                } while (!stateFlow.b(value, (value as SupportState).copy(infoText = intent.info)))

                // Sent after infoText is stored, so the effect sees the new text.
                sendEffect(ShowInfoEffect)
            }

            // Chats and tickets each have their own store, so refreshing one never reloads the
            // other.
            SupportIntent.RefreshChats -> chatStore.b()
            SupportIntent.LoadMoreChats -> chatStore.c()
            SupportIntent.RefreshTickets -> ticketStore.b()
            SupportIntent.LoadMoreTickets -> ticketStore.c()
            is SupportIntent.Navigate -> sendEffect(NavigateEffect(intent.target))
            else -> throw kI1(0)
        }
    }
}
