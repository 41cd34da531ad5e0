/*
 * Builds Protobuf annotation instances at run time. createDefault returns a builder with
 * intEncoding set to DEFAULT and tag left at 0, and callers may then set both fields. build copies
 * them into an immutable ProtobufAnnotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class ProtobufAnnotationBuilder {
    public int tag;
    public Protobuf.IntEncoding intEncoding;

    public static final class ProtobufAnnotation implements Protobuf {
        public final Protobuf.IntEncoding intEncoding;
        public final int tag;
        public ProtobufAnnotation(int tag, Protobuf.IntEncoding intEncoding) {
            this.tag = tag;
            this.intEncoding = intEncoding;
        }
        @Override public Class<? extends Annotation> annotationType() {
            return Protobuf.class;
        }

        /**
         * Only another ProtobufAnnotation can be equal, compared by tag and intEncoding;
         * intEncoding must be non-null, since both this method and hashCode dereference it.
         */
        @Override public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ProtobufAnnotation)) {
                return false;
            }
            ProtobufAnnotation other = (ProtobufAnnotation) o;
            return (this.tag == other.tag)
                    && (this.intEncoding.equals(other.intEncoding));
        }

        @Override public int hashCode() {
            // Sums two XOR terms, one per member, so instances that are equal under equals hash
            // alike.
            return (0xde0d66 ^ tag) + (0x79ad669e ^ intEncoding.hashCode());
        }

        @Override public String toString() {
            // Puts no separator between the two members, so tag 5 with DEFAULT prints as
            // Protobuf(tag=5intEncoding=DEFAULT) after the package prefix.
            return "@com.google.firebase.encoders.proto.Protobuf("
            + "tag=" + tag
            + "intEncoding=" + intEncoding
            + ")";
        }
    }

    public static ProtobufAnnotationBuilder createDefault() {
        ProtobufAnnotationBuilder protobufAnnotationBuilder = new ProtobufAnnotationBuilder();
        protobufAnnotationBuilder.intEncoding = Protobuf.IntEncoding.DEFAULT;
        return protobufAnnotationBuilder;
    }

    public final ProtobufAnnotation build() {
        return new ProtobufAnnotationBuilder.ProtobufAnnotation(tag, intEncoding);
    }
}
