package unnamed;

public final class ImageSize {
    public final Dimension width;
    public final Dimension height;

    public ImageSize(ImageSize.Dimension dimension, ImageSize.Dimension dimension1) {
        this.width = dimension;
        this.height = dimension1;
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
         * The constructor takes unit first and value second, the reverse of the order toString
         * prints them in.
         */
        public Dimension(String s, float f) {
            this.value = f;
            this.unit = s;
        }

        @Override
        public String toString() {
            return StringAppender.INSTANCE.finishWithSuffix(new StringBuilder("Dimension{value=").append(this.value)
                    .append(", unit='"), this.unit, "'}");
        }
    }
}
