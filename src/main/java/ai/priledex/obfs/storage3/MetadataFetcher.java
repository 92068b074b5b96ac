package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.Profile;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style call that resumes with a Profile, or returns it directly.
 */
public interface MetadataFetcher {
    public Object fetchMetadata(Continuation<? super Profile> continuation);
}
