package ai.priledex.obfs.model;

/**
 * Eight constants in the same order as FileMediaType, so the ordinals line up.
 */
public enum FileType {
    JPEG,
    PNG,
    GIF,
    MP4,
    PDF,
    MP3,
    AAC,
    UNKNOWN
}
