/*
 * File kinds paired with the MIME type strings that getMimeType returns; UNKNOWN maps to
 * application/unknown.
 */
package ai.priledex.obfs.model;

public enum FileMediaType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4"),
    PDF("application/pdf"),
    /**
     * MP3 maps to audio/mpeg, not audio/mp3.
     */
    MP3("audio/mpeg"),
    AAC("audio/aac"),
    UNKNOWN("application/unknown");

    public static final Companion Companion = new Companion();

    public final String mimeType;

    public static final class Companion {
    }

    FileMediaType(String str) {
        this.mimeType = str;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}
