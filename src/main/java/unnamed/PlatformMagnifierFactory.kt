/*
 * Builds platform Magnifier instances for a view and wraps them so callers can set the zoom and
 * show the lens at given positions. With autoupdate, a default Magnifier is created and the size,
 * corner radius, elevation, zoom and clipping arguments are all ignored. Otherwise each value is
 * converted through density and applied to a builder only when it is specified. MagnifierImpl then
 * updates the zoom and shows the lens on each call.
 */
package unnamed

import android.view.View
import android.widget.Magnifier

internal object PlatformMagnifierFactory : o22 {
    override fun a(): Boolean = true

    override fun b(
        view: View,
        autoupdate: Boolean,
        size: Long,
        cornerRadius: Float,
        elevation: Float,
        clippingEnabled: Boolean,
        density: En0,
        initialZoom: Float
    ): n22 {
        val magnifier = if (autoupdate) {
            MagnifierImpl(Magnifier(view))
        } else {
            val sizeParam = density.l1(size)
            val cornerParam = density.E0(cornerRadius)
            val elevationParam = density.E0(elevation)
            val builder = Magnifier.Builder(view)
            // skip when the size is unspecified
            if (sizeParam != 9205357640488583168L) {
                builder.setSize(rs1.b(EA2.d(sizeParam)), rs1.b(EA2.b(sizeParam)))
            }
            // NaN marks an unset value, so the builder keeps its default for that property.
            if (!cornerParam.isNaN()) {
                builder.setCornerRadius(cornerParam)
            }
            if (!elevationParam.isNaN()) {
                builder.setElevation(elevationParam)
            }
            if (!initialZoom.isNaN()) {
                builder.setInitialZoom(initialZoom)
            }
            builder.setClippingEnabled(clippingEnabled)
            MagnifierImpl(builder.build())
        }
        return magnifier
    }

    class MagnifierImpl(magnifier: Magnifier) : p22.a(magnifier) {
        override fun b(sourceCenter: Long, magnifierCenter: Long, zoom: Float) {
            if (!zoom.isNaN()) {
                a.setZoom(zoom)
            }
            // When iB.j accepts magnifierCenter, the lens is placed at that point; otherwise only
            // the source point is passed to show.
            if (iB.j(magnifierCenter)) {
                a.show(IL1.e(sourceCenter), IL1.f(sourceCenter), IL1.e(magnifierCenter), IL1.f(magnifierCenter))
            } else {
                a.show(IL1.e(sourceCenter), IL1.f(sourceCenter))
            }
        }
    }
}
