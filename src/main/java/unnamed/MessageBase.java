/*
 * Abstract Parser base; loading this class first runs ProtoInit.ensureInit.
 */
package unnamed;

public abstract class MessageBase<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        ProtoInit.ensureInit();
    }
}
