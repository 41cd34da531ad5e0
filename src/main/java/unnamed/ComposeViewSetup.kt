/*
 * Attaches composable content to a container view and returns the wrapped composition that hosts
 * it. On the first call in the process, an atomic flag lets it launch SnapshotApplyTask on the
 * main dispatcher with a new channel. It also registers a channel notifier as a snapshot write
 * observer. Every call reuses the container's first child when it is an AndroidComposeView, and
 * reuses the composition cached in that view's tag.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.WrappedComposition
import com.belvirel.bundle.R

/**
 * Shared layout params used when a new compose view is added to the container.
 */
@JvmField
val wrapContentParams = ViewGroup.LayoutParams(
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)

public fun ComposeContainerView.setComposeContent(
    parent: CompositionParent,
    content: ComposableContent,
): WrappedComposition {
    // Starts observing global snapshot writes only once
    if (SnapshotObserverSetup.started.compareAndSet(false, true)) {
        val channel = ChannelFactory.create(1, 6, null)
        CoroutineLaunch.launch(
            ScopeFactory.create(UiDispatcherHolder.main.value as ScopeContext),
            null,
            null,
            SnapshotApplyTask(channel, null),
            3
        )
        val notifier = ChannelNotifier(channel, 1)
        // The observer collection is reassigned under the global lock, so concurrent registrations
        // do not overwrite each other.
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.writeObservers =
                CollectionExtensions.plusElement(SnapshotGlobals.writeObservers as Collection<*>, notifier)
        }
        SnapshotGlobals.advance()
    }
    var composeView: AndroidComposeView?
    if (childCount > 0) {
        // Only the first child is checked. If it is some other view, a new compose view is added
        // after the existing children.
        composeView = getChildAt(0) as? AndroidComposeView
    } else {
        removeAllViews()
        composeView = null
    }
    if (composeView == null) {
        composeView = AndroidComposeView(context, parent.effectCoroutineContext)
        addView(composeView.view, wrapContentParams)
    }
    val layoutCompanion = LayoutOwnerDefaults.Companion
    val applier = RootNodeApplier(composeView.root)
    val original = ViewComposition(parent, applier)
    // When a composition is already cached in the tag, it is reused and the ViewComposition built
    // above goes unused.
    var wrapped = composeView.view.getTag(R.id.wrapped_composition_tag) as? WrappedComposition
    if (wrapped == null) {
        wrapped = WrappedComposition(composeView, original)
        composeView.view.setTag(R.id.wrapped_composition_tag, wrapped)
    }
    wrapped.l(content)
    // Keeps the view's coroutine context matching the parent's, and assigns it only when the two
    // differ.
    if (composeView.coroutineContext != parent.effectCoroutineContext) {
        composeView.coroutineContext = parent.effectCoroutineContext
    }
    return wrapped
}
