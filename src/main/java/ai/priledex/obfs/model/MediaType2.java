package ai.priledex.obfs.model;

/**
 * Each constant carries its MIME string. The declaration order matches FileType, so ordinals line
 * up.
 */
public enum MediaType2 {
    IMAGE_JPEG("image/jpeg"),
    IMAGE_PNG("image/png"),
    IMAGE_GIF("image/gif"),
    VIDEO_MP4("video/mp4"),
    APPLICATION_PDF("application/pdf"),
    AUDIO_MPEG("audio/mpeg"),
    AUDIO_AAC("audio/aac"),
    APPLICATION_UNKNOWN("application/unknown");

    public static final Companion Companion = new Companion();

    public final String mimeType;

    public static final class Companion {
    }

    MediaType2(String str) {
        this.mimeType = str;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}
