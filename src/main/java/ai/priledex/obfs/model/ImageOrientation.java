package ai.priledex.obfs.model;

/**
 * Same three shapes as CarouselRatio, plus its own UNKNOWN constant.
 */
public enum ImageOrientation {
    VERTICAL,
    HORIZONTAL,
    SQUARE,
    UNKNOWN
}
