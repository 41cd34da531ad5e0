/*
 * Base view model that adds a one-way effect stream to BaseViewModel: subclasses call sendEffect,
 * which pushes into a channel and logs the outcome, and the screen collects effectFlow.
 */
package unnamed

import com.belvirel.corenavigation.Screen
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

abstract class BaseEffectViewModel<State : Any?, Event : Any?, Effect : Any?> (
    stateHolder: ScopedStateHolder
) : BaseViewModel(stateHolder) {
    constructor() : this(DefaultScopedStateHolder(Dispatchers.Default, StateHolderOptions))

    /**
     * Rendezvous capacity with DROP_OLDEST gives a one-slot buffer, so an uncollected effect is
     * replaced by the next one and sending never suspends.
     */
    protected val effects: Channel<Effect> = Channel(
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * receiveAsFlow hands each effect to just one collector.
     */
    val effectFlow: Flow<Effect> = effects.receiveAsFlow()

    private val initialized = AtomicBoolean(false)

    open fun onScreen(screen: Screen) {}

    /** Handles an event the screen sends; a view model with events overrides it. */
    open fun handleEvents(action: Event) {}

    fun sendEffect(effect: Effect) {
        val status = if (effects.trySend(effect).isSuccess) "Effect sent:" else "Effect not sent:"
        val message = "$status $effect"
        val logger = Logger2.Companion
        // Tags the logger with this view model's class before logging
        logger.tag(this::class.simpleName)
        logger.log(message)
    }
}
