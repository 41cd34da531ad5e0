/*
 * Casts the value to HttpUrl and returns its i member.
 */
package unnamed

import okhttp3.HttpUrl

internal class HttpUrlField : PropertyReader {
    override fun read(value: Any?, property: PropertyInfo): Any? {
        return (value as HttpUrl).i
    }
}
