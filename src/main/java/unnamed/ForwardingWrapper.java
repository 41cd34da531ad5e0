/*
 * Passes the given message straight to ProtoBase's constructor and adds no behaviour of its own.
 */
package unnamed;

public final class ForwardingWrapper extends ProtoBase implements ProtoMessageLite {
   public ForwardingWrapper(ProtoMessageBase message) {
      super(message);
   }
}
