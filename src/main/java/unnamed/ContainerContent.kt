/*
 * Composable lambda that emits one layout node tagged "Container" and composes content inside it.
 * The node's modifier draws with a DirectionalIndicatorDrawer that gets the painter and a getter
 * for valueState's value. When the two low bits of flags equal 2 and the composer is skipping, the
 * whole group is skipped. Otherwise it runs the layout-node steps in order: materialize the
 * modifier, start a reusable node, then create or reuse it. Next it applies the measure policy,
 * composition locals, key hash and modifier, invokes content and ends the node.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ContainerContent(
    val valueState: MutableState<ValueState>,
    val painter: IndicatorPainter,
    val content: Function2<Composer, Int, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val layoutModifier = androidx.compose.ui.layout.a.b(Modifier, "Container")
            // The value is passed as a property reference rather than read here, so the drawer
            // reads valueState's value itself when it runs.
            val valueGetter = ReceiverValueProperty(
                valueState,
                MutableState::class.java,
                "value",
                "getValue()Ljava/lang/Object;",
                0
            )
            val thickness = IndicatorDefaults.thickness
            val drawModifier = androidx.compose.ui.draw.a.c(
                layoutModifier,
                DirectionalIndicatorDrawer(valueGetter, painter)
            )
            val measurePolicy = ToggleColorCache.colorFor(
                ContentAlignment.TopStart,
                true,
            )
            val compositeKeyHash = composer.currentCompositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c.c(composer, drawModifier)
            val nodeFactory = NodeUpdateListener.Companion.nodeFactory
            if (composer.applier == null) {
                ComposeErrors.invalidApplier()
            }
            // Создание или переиспользование узла разметки контейнера
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComponentFactory.update(composer, measurePolicy, NodeUpdateListener.Companion.setMeasurePolicy)
            ComponentFactory.update(composer, localMap, NodeUpdateListener.Companion.setCompositionLocalMap)
            val setKeyHash = NodeUpdateListener.Companion.setCompositeKeyHash
            // The key hash is stored only when the node is inserted or the remembered hash
            // differs, which skips the update on an unchanged recomposition.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyUpdates.store(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            ComponentFactory.update(composer, materialized, NodeUpdateListener.Companion.setModifier)
            content.invoke(composer, 0)
            composer.endNode()
        }
    }
}
