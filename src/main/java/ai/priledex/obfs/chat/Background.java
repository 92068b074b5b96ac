/*
 * Models a background as one of two immutable value types: a single color, or a start and end
 * color pair. Each subclass bases equality, hashing and its string form on its color fields alone,
 * so two instances with the same colors are equal.
 */
package ai.priledex.obfs.chat;

public abstract class Background {

    public Background() {
    }

    /**
     * Delegates to the no-argument constructor; both subclasses reach the base class through this
     * path, passing 0.
     */
    public Background(int marker) {
        this();
    }

    /**
     * Two fills are equal exactly when their color ints match.
     */
    public static final class SolidFill extends Background {
        public final int color;

        public SolidFill(int color) {
            super(0);
            this.color = color;
        }

        public final int getColor() {
            return color;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SolidFill)) {
                return false;
            }
            SolidFill solidFill = (SolidFill) other;
            return color == solidFill.color;
        }

        @Override
        public final int hashCode() {
            // Returning the color itself keeps the hash consistent with equals, since equal colors
            // always give equal hashes.
            return color;
        }

        @Override
        public final String toString() {
            return "Solid(color=" + color + ")";
        }
    }

    /**
     * Equality depends on both colors and on their order.
     */
    public static final class GradientColorType extends Background {
        public final int startColor;
        public final int endColor;

        public GradientColorType(int startColor, int endColor) {
            super(0);
            this.startColor = startColor;
            this.endColor = endColor;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof GradientColorType)) {
                return false;
            }
            GradientColorType gradient = (GradientColorType) other;
            if (startColor != gradient.startColor) {
                return false;
            }
            return endColor == gradient.endColor;
        }

        @Override
        public final int hashCode() {
            // Example: start 2 and end 3 give 2*31+3 = 65, while the reversed pair gives 3*31+2 =
            // 95. Overflow wraps silently, which is harmless for a hash.
            int result = startColor * 31;
            return endColor + result;
        }

        @Override
        public final String toString() {
            return "Gradient(startColor=" + startColor + ", endColor=" + endColor + ")";
        }
    }
}
