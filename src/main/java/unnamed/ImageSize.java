/*
 * Holds an immutable width and height, each a Dimension made of a float value and a unit string,
 * and renders them as text through toString.
 */
package unnamed;

public final class ImageSize {
    public final Dimension width;
    public final Dimension height;

    public ImageSize(ImageSize.Dimension width, ImageSize.Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageSize{" +
                "width=" + this.width +
                ", height=" + this.height +
                '}';
    }

    public static final class Dimension {
        public final float value;
        public final String unit;

        /**
         * Takes the unit first and the value second, the reverse of the field order and of the
         * order toString prints.
         */
        public Dimension(String unit, float value) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public String toString() {
            // Appends the value and the text up to the opening quote, then leaves the unit and the
            // closing "'}" to StringAppender.finishWithSuffix; for a value of 1.5 the prefix reads
            // Dimension{value=1.5, unit='.
            return StringAppender.INSTANCE.finishWithSuffix(new StringBuilder("Dimension{value=").append(this.value)
                    .append(", unit='"), this.unit, "'}");
        }
    }
}
