/*
 * Immutable width and height pair with value equality; equals and hashCode use only these two
 * ints, so equal sizes hash alike.
 */
package ai.priledex.obfs.model;

public final class Dimensions {
    public final int height;
    public final int width;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Dimensions)) {
            return false;
        }
        Dimensions dimensions = (Dimensions) obj;
        return this.width == dimensions.width && this.height == dimensions.height;
    }

    @Override
    public final int hashCode() {
        // Example: width 2, height 3 gives 2*31+3 = 65, while width 3, height 2 gives 95.
        return (this.width * 31) + this.height;
    }

    /**
     * Arguments go width first, then height, though the fields are declared height first.
     */
    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "Dimensions(width=" + this.width + ", height=" + this.height + ")";
    }
}
