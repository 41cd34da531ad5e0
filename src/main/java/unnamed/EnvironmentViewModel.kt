/*
 * Turns environment-screen intents into state changes and tasks. Choosing Stage or Prod launches
 * ApplyEnvironmentTask and marks the state loading. Refresh launches RefreshTask, and StopLoading
 * clears the loading flag. RestartApp relaunches the app and kills the process. Screens read the
 * state through the read-only state flow.
 */
package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EnvironmentViewModel(
    val repository: ScopedMapHolder,
    val context: Context
) : BaseEffectViewModel<EnvironmentState, EnvironmentIntent, Any>() {

    val stateFlow = MutableStateFlow(EnvironmentState())
    val state: StateFlow<EnvironmentState> = stateFlow.asStateFlow()

    fun handleIntent(intent: EnvironmentIntent) {
        when (intent) {
            is EnvironmentIntent.SelectEnvironment -> {
                val targetEnv = if (intent.isStage) AppEnvironment.Stage else AppEnvironment.Prod
                coroutineScope.launch(block = ApplyEnvironmentTask(this, targetEnv, null))
                // This runs as soon as launch returns, not when the task ends, so loading stays
                // true until a StopLoading intent arrives.
                stateFlow.update { it.copy(selectedEnvironment = targetEnv, loading = true) }
            }

            is EnvironmentIntent.Refresh -> coroutineScope.launch(block = RefreshTask(this, null))
            is EnvironmentIntent.StopLoading -> stateFlow.update { it.copy(loading = false) }
            is EnvironmentIntent.RestartApp -> {
                // Relaunch the app from its launcher activity, then end the current process
                val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)
                // Ends this process right after the relaunch request, so the activity started just
                // above runs in a new process.
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }
    }
}
