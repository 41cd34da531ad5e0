/*
 * Renders the request's destination, which must be a ComposableDestination, passing it the
 * navigator and request.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun ComposableContentLambda(request: NavigationRequest, navigator: NavigationEvent) {
    (request.destination as ComposableDestination).content.invoke(navigator, request)
}
