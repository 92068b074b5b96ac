/*
 * Uploads one file for a conversation as a multipart form POST and turns the JSON answer into an
 * UploadResult. The server address is looked up on every call from the stored configuration
 * template, so nothing is cached between uploads.
 */
package ai.priledex.obfs.upload

import ai.priledex.obfs.exceptions.ConfigurationNotSetException
import ai.priledex.obfs.model.FileMediaType
import ai.priledex.obfs.result.UploadResult
import ai.priledex.obfs.storage2.ConfigurationLocalDataSource
import ai.priledex.obfs.text.StringTransformer
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject

/**
 * Uploads files as multipart POST to the chat host's upload address, the sibling of its GraphQL
 * address. The client given carries the session's Authorization header.
 */
internal class ChatSocketClient(
    private val okHttpClient: OkHttpClient,
    private val configurationLocalDataSource: ConfigurationLocalDataSource,
    private val networkUtils: StringTransformer,
) : FileUploader {

    /**
     * Runs on the IO dispatcher because OkHttp's execute blocks the calling thread until the
     * answer arrives.
     */
    override suspend fun uploadFile(
        conversationId: String,
        fileName: String,
        file: File,
        mediaType: FileMediaType,
        mimeType: String,
    ): UploadResult = withContext(Dispatchers.IO) {
        // A missing template fails before any request is built.
        val host = configurationLocalDataSource.template?.url ?: throw ConfigurationNotSetException()
        val uploadUrl = checkNotNull(networkUtils.getServerUrl(host).toHttpUrl().resolve("upload"))
        // An unparseable mimeType yields a null media type, so the file part is sent without a
        // Content-Type.
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("conversationId", conversationId)
            .addFormDataPart("file", fileName, file.asRequestBody(mimeType.toMediaTypeOrNull()))
            .build()
        // The use block closes the response on both the success and the throwing paths.
        okHttpClient.newCall(Request.Builder().url(uploadUrl).post(body).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload of $fileName failed: HTTP ${response.code}")
            // An empty body becomes an empty string, which JSONObject rejects with a
            // JSONException.
            val json = JSONObject(response.body?.string().orEmpty())
            // fileId is required, url defaults to an empty string, and fileType falls back to the
            // media type's mimeType.
            UploadResult(json.getString("fileId"), json.optString("url"), json.optString("fileType", mediaType.mimeType))
        }
    }
}
