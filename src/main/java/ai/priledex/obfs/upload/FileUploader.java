package ai.priledex.obfs.upload;

import ai.priledex.obfs.model.MediaType2;
import ai.priledex.obfs.result.UploadResult;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface FileUploader {
    /**
     * Suspend-style call that resumes with an UploadResult. The three leading Strings-and-File
     * arguments are positional, so keep clientId before conId.
     */
    Object uploadFile(String clientId, String conId, File file, MediaType2 type, String messageId, Continuation<? super UploadResult> cont);
}
