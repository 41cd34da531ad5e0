// Stub server: the route table. Each area of the app's API adds its endpoints here
// (method, path as the Retrofit interfaces write it, whether a bearer token is needed, handler).
package stubs.server

import okhttp3.mockwebserver.MockResponse

typealias Handler = (Call) -> MockResponse

class Route(val method: String, val pattern: List<String>, val needsToken: Boolean, val handler: Handler) {

    /** Path parameters by name when [segments] fit this route's pattern (`{name}` matches one segment), else null. */
    fun match(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method || segments.size != pattern.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val part = pattern[i]
            if (part.startsWith("{") && part.endsWith("}")) {
                params[part.substring(1, part.length - 1)] = segments[i]
            } else if (part != segments[i]) {
                return null
            }
        }
        return params
    }
}

class Routes {
    private val routes = ArrayList<Route>()

    fun get(path: String, needsToken: Boolean, handler: Handler) = add("GET", path, needsToken, handler)

    fun post(path: String, needsToken: Boolean, handler: Handler) = add("POST", path, needsToken, handler)

    fun delete(path: String, needsToken: Boolean, handler: Handler) = add("DELETE", path, needsToken, handler)

    fun add(method: String, path: String, needsToken: Boolean, handler: Handler) {
        routes.add(Route(method, segments(path), needsToken, handler))
    }

    fun find(method: String, path: String): Pair<Route, Map<String, String>>? {
        val segments = segments(path)
        for (route in routes) {
            val params = route.match(method, segments) ?: continue
            return route to params
        }
        return null
    }

    companion object {
        /** "/v1/a/b" and "v1/a/b" are the same path: Retrofit resolves both from the host root here. */
        fun segments(path: String): List<String> = path.trim('/').split('/').filter { it.isNotEmpty() }
    }
}
