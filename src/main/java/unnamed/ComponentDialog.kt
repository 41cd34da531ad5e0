/*
 * Gives a platform dialog the lifecycle, back-press dispatcher and saved-state owners that
 * AndroidX view-tree lookups, such as those made by Compose content, expect to find. Each
 * setContentView or addContentView call first tags the window's decor view with this dialog as all
 * three owners, so content attached afterwards can find them. The lifecycle reaches CREATED in
 * onCreate, RESUMED in onStart and DESTROYED in onStop. Back presses go through the dispatcher
 * rather than straight to Dialog.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.belvirel.bundle.R

open class ComponentDialog(context: Context, theme: Int) :
    Dialog(context, theme),
    LifecycleOwner,
    OnBackPressedDispatcherOwner,
    SavedStateRegistryOwner {

    private var lifecycleRegistry: LifecycleRegistry? = null
    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    /**
     * When no enabled callback takes the press, the dispatcher falls back to Dialog's own back
     * handling, which cancels the dialog if it is cancelable.
     */
    final override val onBackPressedDispatcher: OnBackPressedDispatcher =
        OnBackPressedDispatcher { callSuperOnBackPressed() }

    final override val lifecycle: Lifecycle
        get() = getLifecycleRegistry()

    final override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry


    override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.addContentView(view, params)
    }

    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * Creates the registry on first use or after onStop has cleared it, so a reference kept across
     * onStop still points at the destroyed one.
     */
    fun getLifecycleRegistry(): LifecycleRegistry {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = LifecycleRegistry(this)
        }
        return lifecycleRegistry!!
    }

    fun initViewTreeOwners() {
        window!!.decorView.setViewTreeLifecycleOwner(this)
        // The back-dispatcher owner is stored as a plain view tag under this app id, so any lookup
        // must read that same id.
        window!!.decorView.setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, this)
        window!!.decorView.setViewTreeSavedStateRegistryOwner(this)
    }

    final override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and later the dispatcher is linked to the window's OnBackInvokedDispatcher, so
        // system back gestures reach registered callbacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackPressedDispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher)
        }
        // Saved state is restored before ON_CREATE is dispatched, so observers reacting to
        // creation already see restored values.
        savedStateRegistryController.performRestore(savedInstanceState)
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    final override fun onSaveInstanceState(): Bundle {
        // Registry contents are written into the bundle the platform dialog returns, and that
        // bundle comes back to onCreate for restoring.
        return super.onSaveInstanceState().also { outState ->
            savedStateRegistryController.performSave(outState)
        }
    }

    override fun onStart() {
        super.onStart()
        // LifecycleRegistry moves through STARTED on the way, so observers receive ON_START before
        // ON_RESUME.
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onStop() {
        getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // A destroyed registry cannot move to another state, so dropping it lets the next
        // getLifecycleRegistry call build a fresh one.
        lifecycleRegistry = null
        super.onStop()
    }

    override fun setContentView(view: View) {
        initViewTreeOwners()
        super.setContentView(view)
    }

    override fun setContentView(layoutResID: Int) {
        initViewTreeOwners()
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.setContentView(view, params)
    }
}
