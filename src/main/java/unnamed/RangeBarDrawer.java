/*
 * Draws a horizontal range bar through the canvas center: an optional gradient track, a progress
 * line and, when animated, dots for the marker values coloured by whether they lie past the
 * progress. Positions come from start and end points inset by startOffset, with endOffset and each
 * marker value used as fractions along that span.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class RangeBarDrawer implements Function1 {
   public final float startOffset;
   public final float endOffset;
   public final boolean animated;
   public final ValuePair primaryColors;
   public final float strokeWidth;
   public final ValuePair secondaryColors;
   public final List values;
   public final long activeColor;
   public final long inactiveColor;
   public final float radius;
   public final float barHeight;

   public RangeBarDrawer(
         float startOffset, float endOffset, boolean animated, ValuePair primaryColors, float strokeWidth, ValuePair secondaryColors, List values, long activeColor, long inactiveColor, float radius, float barHeight
   ) {
      this.startOffset = startOffset;
      this.endOffset = endOffset;
      this.animated = animated;
      this.primaryColors = primaryColors;
      this.strokeWidth = strokeWidth;
      this.secondaryColors = secondaryColors;
      this.values = values;
      this.activeColor = activeColor;
      this.inactiveColor = inactiveColor;
      this.radius = radius;
      this.barHeight = barHeight;
   }

   @Override
   public final Object invoke(Object o) {
      CanvasScope scope = (CanvasScope)o;
      float width = SizeUtils.width(scope.getSize());
      float centerY = PointValue.getY(scope.getCenter());
      float startOffset = this.startOffset;
      long start = PointFactory.create(startOffset, centerY);
      // The end x is held at or past startOffset, so on a canvas narrower than twice the inset the
      // span collapses to zero length instead of reversing.
      long end = PointFactory.create(FloatMath.coerceAtLeast(width - startOffset, startOffset), centerY);
      float startX = PointValue.getX(start);
      float length = PointValue.getX(end) - PointValue.getX(start);
      float endOffset = this.endOffset;
      // With width 300 and startOffset 20, the span runs from x 20 to 280, length 260, and
      // endOffset 0.5 puts the progress point at x 150.
      long progressPoint = PointFactory.create(length * endOffset + startX, PointValue.getY(scope.getCenter()));
      boolean animated = this.animated;
      float strokeWidth = this.strokeWidth;
      // Only the animated form draws the full-length gradient track from the two primary colours
      // under the progress line.
      if (animated) {
         Object[] primaryArray = new ColorValue[2];
         ValuePair primary = this.primaryColors;
         primaryArray[0] = primary.first;
         primaryArray[1] = primary.second;
         List primaryList = CollectionsExt.toList(primaryArray);
         CanvasScope.drawLineWithBrush(scope, new LinearGradientShader(primaryList, null, 0L, 9187343241974906880L, 0), start, end, strokeWidth, 1, 0.0F, 480);
      }

      Object[] secondaryArray = new ColorValue[2];
      ValuePair secondary = this.secondaryColors;
      secondaryArray[0] = secondary.first;
      secondaryArray[1] = secondary.second;
      List secondaryList = CollectionsExt.toList(secondaryArray);
      float progressX = PointValue.getX(progressPoint);
      // The secondary line stops at the progress point when animated and otherwise runs the full
      // span.
      CanvasScope.drawLineWithBrush(scope, new ThresholdBrush(progressX, 0, progressPoint, secondaryList), start, animated ? progressPoint : end, strokeWidth, 1, 0.0F, 480);
      if (animated) {
         // Split the marker values into those past the progress and the rest.
         LinkedHashMap groups = new LinkedHashMap<>();
         Iterator iterator = this.values.iterator();
         while (iterator.hasNext()) {
            Object value = iterator.next();
            // A value equal to endOffset counts as not past, so it gets the inactive colour.
            Boolean above = ((Number)value).floatValue() > endOffset;
            Object group = groups.get(above);
            if (group == null) {
               group = new ArrayList<>();
               groups.put(above, group);
            }

            ((List)group).add(value);
         }

         for (Map.Entry entry : (Set<Map.Entry>)groups.entrySet()) {
            boolean isAbove = (Boolean)entry.getKey();
            Iterable group = (List)entry.getValue();
            ArrayList points = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(group, 10));
            for (Number number : (Iterable<Number>)group) {
               // Each value is a fraction along the span; 0.25 on the example span gives x 85,
               // always on the center line.
               long point = PointFactory.create(PointValue.getX(PointFactory.lerp(start, end, number.floatValue())), PointValue.getY(scope.getCenter()));
               points.add(new PointValue(point));
            }

            long color = isAbove ? this.activeColor : this.inactiveColor;
            float halfHeight = this.barHeight / 2;
            // An empty values list draws nothing; the point size is the radius passed through
            // FloatMath.clampCorner with half the bar height.
            scope.drawPoints(points, color, FloatMath.clampCorner(this.radius, halfHeight), 1, null, 1.0F, null, 3);
         }
      }

      return UnitResult.INSTANCE;
   }
}
