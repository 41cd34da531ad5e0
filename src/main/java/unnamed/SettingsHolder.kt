/*
 * Mutable holder for a settings option value, which starts as SettingsOption.Default.
 */
package unnamed

class SettingsHolder {
    var config: SettingsOption.Value = SettingsOption.Default
}
