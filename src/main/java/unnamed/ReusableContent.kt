/*
 * Renders destinations as slots inside one box layout node, keeping each destination the holder
 * has seen composed in its own movable group. renderState reads the current destination, launches
 * a remembered screen-change effect tied to that value and LocalScreenObserver, then delegates to
 * renderSlots. renderSlots keeps a remembered SlotHolder whose slot list is rebuilt only when the
 * destination changes, then emits the node and invokes every slot. Both compute dirty flags, skip
 * when nothing changed and register a restart lambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@OptIn(InternalComposeApi::class)
object ReusableContent {
	fun renderSlots(
        destination: Destination,
        modifier: Modifier,
        content: ComposableContent,
        composer: Composer,
        changed: Int
    ) {
		val activeComposer = composer.startRestartGroup(2036134589)

		// Each parameter has its own bits in changed: when the caller gives no answer for
		// destination (bits in 6 clear), it is compared via changed, or changedInstance if bit 8
		// is set, and marked 4 for different or 2 for same.
		var dirty = if ((changed and 6) == 0) {
			(if (if ((changed and 8) == 0) activeComposer.changed(destination) else activeComposer.changedInstance(destination)) 4 else 2) or changed
		} else {
			changed
		}

		if ((changed and 48) == 0) {
			dirty = (if (activeComposer.changed(modifier)) 32 else 16) or dirty
		}
		if ((changed and 384) == 0) {
			 dirty = dirty or ( if (activeComposer.changedInstance(content)) 256 else 128)
		}

		// 147 masks the force bit and each parameter's same bit; example: all three unchanged with
		// changed = 0 gives dirty = 2 or 16 or 128 = 146, so a skipping composer jumps to the
		// group end.
		if ((dirty and 147) != 146 || !activeComposer.skipping) {
			var remembered = activeComposer.rememberedValue()
			if (remembered === Composer.Empty) {
				remembered = SlotHolder<Destination>()
				activeComposer.updateRememberedValue(remembered)
			}
			@Suppress("UNCHECKED_CAST")
			val holder = remembered as SlotHolder<Destination>
			val slots = holder.slots

			// Rebuild the slot list when the shown destination changes, keeping earlier keys
			if (destination != holder.current){
				activeComposer.startReplaceGroup(1521898746)
				holder.current = destination
				val list = slots.map{
					(it as Slot).key
				}
				// Example: slots A, B with new destination C become A, B, C; returning to A keeps
				// A, B, C in order with fresh lambdas, so this method never drops a key.
				val plus = ArrayList(list)
				if (!plus.contains(destination)) {
					plus.add(destination)
				}
				slots.clear()

				val ordered = ListUtils.toArrayList(plus)
				for (index in 0 until ordered.size) {
					val value = ordered[index] as Destination
					slots.add(
						Slot(
							value,
							ComposableLambdas.rememberLambda(
								1471040642,
								SlotEntryContent(value, destination, plus, holder),
								activeComposer
							)
						)
					)
				}
				activeComposer.endReplaceGroup()
			} else {
				activeComposer.startReplaceGroup(1524065801)
				activeComposer.endReplaceGroup()
			}

			// Box layout node that hosts every slot
			val measurePolicy = BoxLayouts.measurePolicy(LayoutAlignment.Companion.TopStart, false)
			val keyHash = activeComposer.compoundKeyHash
			val localMap = activeComposer.currentCompositionLocalMap
			val materialized = materializeModifier(activeComposer, modifier)
			val factory = LayoutNodes.Companion.Constructor
			activeComposer.startReusableNode()
			if (activeComposer.inserting) {
				activeComposer.createNode(factory)
			} else {
				activeComposer.useNode()
			}
			NodeUpdater.set(activeComposer, measurePolicy, LayoutNodes.Companion.SetMeasurePolicy)
			NodeUpdater.set(activeComposer, localMap, LayoutNodes.Companion.SetCompositionLocalMap)
			val setKeyHash = LayoutNodes.Companion.SetCompositeKeyHash
			if (activeComposer.inserting || activeComposer.rememberedValue() != keyHash) {
				CompositeKeyHashes.update(keyHash, activeComposer, keyHash, setKeyHash)
			}
			NodeUpdater.set(activeComposer, materialized, LayoutNodes.Companion.SetModifier)

			// Throws outside a restartable group; the scope is stored on the holder that the slot
			// lambdas also receive.
			val scope = activeComposer.recomposeScope
				?: throw IllegalStateException("no recompose scope found")
			activeComposer.recordUsed(scope)
			holder.scope = scope

			activeComposer.startReplaceGroup(1801432280)
			val size = slots.size
			for (index in 0 until size) {
				val slot = slots[index] as Slot
				val key = slot.key
				// Keying each movable group by the slot key lets the composer keep a slot's state
				// with its destination across rebuilds.
				activeComposer.startMovableGroup(2123976768, key)

				val screenContent = SlotScreenContent(content, key)

				val c = ComposableLambdas.rememberLambda(2041982076, screenContent, activeComposer)
				slot.content.invoke(c, activeComposer, 6)
				activeComposer.endMovableGroup()
			}
			activeComposer.endReplaceGroup()
			activeComposer.endNode()
		} else {
			activeComposer.skipToGroupEnd()
		}

		val restartScope = activeComposer.endRestartGroup()

		if (restartScope != null) {
			restartScope.updateScope(RenderSlotsRestart(destination, modifier, content, changed))
		}
	}

	fun renderState(
        state: NavigationState,
        modifier: Modifier,
        content: ComposableContent,
        composer: Composer,
        changed: Int
    ) {
		var currentModifier = modifier
		var currentContent = content
		val activeComposer = composer.startRestartGroup(431012348)
		// 432 forces the modifier and content bits on, so skipping depends only on whether state
		// changed.
		val dirty = (
                if ((changed and 6) == 0) (if (activeComposer.changed(state)) 4 else 2) or changed else changed) or 432

		if ((dirty and 147) != 146 || !activeComposer.skipping) {
			currentModifier = Modifier
			// The body always uses the plain Modifier and DefaultContents.content, and these are
			// what the restart lambda captures.
			currentContent = DefaultContents.content
			val value = state.current.value

			val observer = activeComposer.consume(LocalScreenObserver)

			// The effect is rebuilt when the screen value or observer instance changes, then
			// handed to ScreenEffects.launch with that value.
			val invalid = activeComposer.changedInstance(value) or activeComposer.changedInstance(observer)
			var effect = activeComposer.rememberedValue()
			if (invalid || effect === Composer.Empty) {
				effect = ScreenChangeEffect(value, observer, null)
				activeComposer.updateRememberedValue(effect)
			}
			@Suppress("UNCHECKED_CAST")
			ScreenEffects.launch(
				activeComposer,
				value,
				effect as Function2<CoroutineScope, Continuation<Unit>, Any?>
			)

			// Masking with 1008 clears the low destination bits, so renderSlots compares the
			// destination itself while keeping the forced modifier and content bits.
			renderSlots(state.current.value, currentModifier, currentContent, activeComposer, dirty and 1008)
		} else {
			activeComposer.skipToGroupEnd()
		}

		val restartScope = activeComposer.endRestartGroup()

		if (restartScope != null) {
			restartScope.updateScope(RenderStateRestart(state, currentModifier, currentContent, changed))
		}
	}
}
