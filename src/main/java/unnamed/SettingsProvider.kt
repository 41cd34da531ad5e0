/*
 * Value holder that also exposes its settings source and options.
 */
package unnamed

interface SettingsProvider<out T> : ValueHolder5<T> {
  val source: SettingsSource<T>

  val options: SettingsConfig.SettingsOptions
}
