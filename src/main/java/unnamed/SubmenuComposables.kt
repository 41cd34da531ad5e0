/*
 * Two process-wide, untracked ComposableLambda wrappers for list items, created on first access to
 * the object.
 */
package unnamed

object SubmenuComposables {
    val settingsTitle = ComposableLambda(false, 2000221759, SettingsTitleContent.instance)

    val divider = ComposableLambda(false, 169517053, DividerContent.instance)
}
