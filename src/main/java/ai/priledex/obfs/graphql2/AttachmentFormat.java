/*
 * GraphQL attachment formats; every raw value equals its constant name, so getRawValue returns the
 * same text as name().
 */
package ai.priledex.obfs.graphql2;

import com.apollographql.apollo.api.EnumValue;

public enum AttachmentFormat implements EnumValue {
    JPEG("JPEG"),
    PNG("PNG"),
    GIF("GIF"),
    MP4("MP4"),
    PDF("PDF"),
    MP3("MP3"),
    AAC("AAC"),
    DOC("DOC"),
    DOCX("DOCX"),
    TXT("TXT"),
    ZIP("ZIP"),
    RAR("RAR"),
    /**
     * Raw value ZIP7 is sent as is, with no dot or spacing.
     */
    ZIP7("ZIP7"),
    HTML("HTML"),
    SPX("SPX"),
    MOV("MOV"),
    AVI("AVI"),
    XLS("XLS"),
    XLSX("XLSX"),
    CSV("CSV"),
    UNKNOWN__("UNKNOWN__");

    public final String rawValue;

    AttachmentFormat(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
