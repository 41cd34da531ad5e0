/*
 * Markup node holding mutable text that hands itself to visitor.visit in accept.
 */
package unnamed;

public final class VisitableNode extends MarkupNode {
   public String text;

   @Override
   public final void accept(NodeVisitor visitor) {
      visitor.visit(this);
   }
}
