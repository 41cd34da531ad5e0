package unnamed

import android.util.TypedValue
import android.view.View
import com.belvirel.bundle.MainActivity
import com.belvirel.bundle.R

/**
 * Controls the Splash Screen behavior.
 */
internal open class SplashScreenController(
    val activity: MainActivity,
) {
    var readyCallback: ReadyListener = NoopReadyListener()

    /**
     * Applies the post-splash theme.
     */
    open fun applySplashTheme() {
        // One TypedValue is reused for every lookup, so each result must be read before the next
        // resolve.
        val typedValue = TypedValue()
        val theme = activity.theme

        // Splash Screen Background
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

        // Animated Icon
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }

        // Animated Icon Size
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

        // Post Splash Screen Theme
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            // A resource id of 0 is skipped, so the activity keeps its current theme.
            if (typedValue.resourceId != 0) {
                activity.setTheme(typedValue.resourceId)
            }
        }
    }

    /**
     * Holds the splash screen until the content is drawn.
     */
    open fun holdSplashUntilDrawn(listener: SplashReadyListener) {
        // Stored before the listener is added, so it is already set when the first pre-draw fires.
        this.readyCallback = listener
        val content: View = activity.findViewById(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(PreDrawRemover(this, content))
    }
}
