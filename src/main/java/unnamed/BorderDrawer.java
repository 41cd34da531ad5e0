/*
 * Draws two vertical lines of the stored color on a ContentCanvasScope, each 3 pixels wide, from
 * the top edge down to sizeDp converted to pixels, placed at half and at one and a half times the
 * canvas center x.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class BorderDrawer implements Function1 {
   public final float sizeDp;
   public final long color;

   public BorderDrawer(long color, float sizeDp) {
      this.sizeDp = sizeDp;
      this.color = color;
   }

   @Override
   public final Object invoke(Object o) {
      ContentCanvasScope scope = (ContentCanvasScope)o;
      // With a center x of 200, the left line sits at x 100 and the right one at x 300.
      float leftX = PointValue.getX(scope.getCenter()) * 0.5F;
      float rightX = PointValue.getX(scope.getCenter()) * 1.5F;
      float height = scope.toPx(this.sizeDp);
      long leftTop = PointFactory.create(leftX, 0.0F);
      long leftBottom = PointFactory.create(leftX, height);
      long color = this.color;
      CanvasScope.drawLine(scope, color, leftTop, leftBottom, 3.0F, 0, 496);
      CanvasScope.drawLine(scope, color, PointFactory.create(rightX, 0.0F), PointFactory.create(rightX, height), 3.0F, 0, 496);
      return UnitResult.INSTANCE;
   }
}
