/*
 * Passes the given message to the ProtoBase constructor and adds nothing more.
 */
package unnamed;

public final class ExtensionWrapper extends ProtoBase implements ProtoMessageLite {
    public ExtensionWrapper(ProtoMessageBase protoMessageBase) {
        super(protoMessageBase);
    }
}
