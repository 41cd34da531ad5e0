/*
 * Abstract node that passes null to NodeBase's constructor, with constant DEFAULT_VALUE of 0.
 */
package unnamed;

public abstract class DefaultNode extends NodeBase implements NodeContract {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
   }

   protected DefaultNode() {
      super(null);
   }
}
