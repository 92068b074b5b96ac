package ai.priledex.obfs.model2;

/**
 * Size choice for an image. WrapContent and MatchParent carry no data, and Custom carries a width
 * and a height. Sealed, so a Kotlin `when` with `is` on the three kinds is exhaustive; Kotlin code
 * names the two data-less kinds by their shared INSTANCE.
 */
public abstract sealed class ImageSize permits ImageSize.WrapContent, ImageSize.MatchParent, ImageSize.Custom {
    public ImageSize() {
    }

    public static final class WrapContent extends ImageSize {
        /**
         * Shared instance, since the class holds no state.
         */
        public static final WrapContent INSTANCE = new WrapContent();

        public WrapContent() {
            super();
        }
    }

    public static final class MatchParent extends ImageSize {
        public static final MatchParent INSTANCE = new MatchParent();

        public MatchParent() {
            super();
        }
    }

    public static final class Custom extends ImageSize {
        public final int width;
        public final int height;

        public Custom(int width, int height) {
            super();
            this.width = width;
            this.height = height;
        }

        public final int getWidth() {
            return this.width;
        }

        public final int getHeight() {
            return this.height;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Custom)) {
                return false;
            } else {
                Custom custom = (Custom) other;
                if (this.width != custom.width) {
                    return false;
                } else {
                    return this.height == custom.height;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Example: width 2 and height 3 give 2 * 31 + 3 = 65, so Custom(2, 3) and Custom(3, 2)
            // hash differently.
            int result = this.width;
            return result * 31 + this.height;
        }

        @Override
        public final String toString() {
            return "Custom(width=" + this.width + ", height=" + this.height + ")";
        }
    }
}
