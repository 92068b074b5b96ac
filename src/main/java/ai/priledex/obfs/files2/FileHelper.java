/*
 * Declares file lookups keyed by ContentUri or File: resolving a File, checking existence, and
 * reading its type, media type, dimensions, a key, a size and staleness.
 */
package ai.priledex.obfs.files2;

import ai.priledex.obfs.model.ContentUri;
import ai.priledex.obfs.model.Dimensions;
import ai.priledex.obfs.model.FileType;
import ai.priledex.obfs.model.FileMediaType;

import java.io.File;

/**
 * getSize returns a boxed Long, so check for null before unboxing.
 */
public interface FileHelper {

    File getFile(ContentUri contentUri);

    boolean exists(File file);

    FileType getSource(ContentUri contentUri);

    FileMediaType openSource(File file);

    Dimensions getMetadata(ContentUri contentUri);

    String getKey(ContentUri contentUri);

    Long getSize(ContentUri contentUri);

    boolean isStale(ContentUri contentUri);
}
