package ai.priledex.obfs.storage3;

import ai.priledex.obfs.model.CacheItem;

/**
 * Each call hands its outcome to the callback it is given; the Object return carries no declared
 * type.
 */
public interface MessageUploader {

    Object uploadAttachment(String link, CacheItem attachments, UploadAttachmentCallback callback);

    Object sendMessage(String conId, SendMessageCallback callback);
    /**
     * The five parameters are positional Strings, so swapping any two still compiles.
     */
    Object createConversation(String priledexClientId, String namespace, String toke,
        String lang, CreateConversationCallback callback);
}
