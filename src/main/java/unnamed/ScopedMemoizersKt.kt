package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Binds the [container] to the current context through a disposable effect and makes it
 * observe the current lifecycle on the main dispatcher.
 *
 * @param container The [ScopedViewModelContainer] instance that stores all disposables
 */
@Composable
fun observeLifecycleWithViewModel(container: ScopedViewModelContainer) {
    val context = LocalContext.current
    // Keyed on context, so a new context disposes the old result and creates a new one.
    DisposableEffect(context) {
        ContextDisposableResult(container, context)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    LaunchedEffect(lifecycle, container) {
        // Lifecycle observers must be added on the main thread, so this runs on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            lifecycle.addObserver(container)
        }
    }
}

/**
 * Returns the object created by [init] for this call site. The object is stored in the
 * [ScopedViewModelContainer] of the current [LocalViewModelStoreOwner] under a key that is
 * kept with [rememberSaveable].
 *
 * @param init Creates the object when none is stored for the key.
 */
@Composable
fun rememberSurvivable(init: () -> Any?): Any? {
    val key: Any? = null
    require(key !is Function0<*>) { "The Key for rememberScoped should not be a lambda" }
    val storeOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val extras = if (storeOwner is HasDefaultViewModelProviderFactory) storeOwner.defaultViewModelCreationExtras
    else CreationExtras.Empty
    val container = viewModel(
        ScopedViewModelContainer::class.java, storeOwner, null, extras = extras
    )
    // The key is saveable, so after recreation it matches the same entry in the container.
    val registryKey: String = rememberSaveable(init = ScopedKeyFactory.INSTANCE)
    observeLifecycleWithViewModel(container)
    // Exactly one ScopedKeyObserver exists for each registryKey.
    remember(registryKey) {
        ScopedKeyObserver(container, registryKey)
    }

    // The key is in use again: drop any pending disposal for it.
    container.disposingJobs.remove(ScopedViewModelContainer.InternalKey(registryKey))?.cancel()
    container.pendingKeys.remove(ScopedViewModelContainer.InternalKey(registryKey))

    val map = container.disposableObjects
    val pvalue = map[ScopedViewModelContainer.InternalKey(registryKey)]
    val externalStores = container.externalStores
    // If an external entry with a null value exists, the stored object is reused, and init runs
    // only when nothing is stored.
    if (externalStores.containsKey(ScopedViewModelContainer.InternalKey(registryKey))) {
        val externalKey = externalStores[ScopedViewModelContainer.InternalKey(registryKey)]
        if (externalKey != null && externalKey.value == null) {
            return pvalue ?: init().also {
                map[ScopedViewModelContainer.InternalKey(registryKey)] = it
            }
        }
    }
    // Otherwise the entry is reset, and the old object is disposed against a copy of the values
    // that remain after its removal.
    externalStores[ScopedViewModelContainer.InternalKey(registryKey)] = ScopedViewModelContainer.ExternalKey(null)
    val disposables = map.remove(ScopedViewModelContainer.InternalKey(registryKey))
    if (disposables != null) ScopedViewModelContainer.dispose(disposables, CollectionUtils2.copyOf(
        map.values))
    // init runs once on this path, and its result, null included, is stored under the key.
    return init().also {
        map[ScopedViewModelContainer.InternalKey(registryKey)] = it
    }
}
