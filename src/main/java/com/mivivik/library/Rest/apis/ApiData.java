package com.mivivik.library.Rest.apis;

import android.graphics.RectF;
import android.net.Uri;

import com.mivivik.library.AppServers;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.RunnableT;
import com.mivivik.library.Utility.SharedUtils;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.media.CropMeAsyncTask;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Entry points for the image recognizer upload and the autocomplete lookup; every call is built
 * and returned without being executed by this class, except searchAsync which enqueues.
 */
public class ApiData {

	/**
	 * performs async multipart upload of an image to the recognizer
	 *
	 * @param url                 - address to call
	 * @param jpegImageWithHeight - image
	 * @param onServerAnswer      - what to do after  server answer
	 */
	public Call searchAsync(String url, byte[] jpegImageWithHeight, Callback onServerAnswer) {
		// An empty or unparseable url reports failure straight to the callback on the calling
		// thread with a null Call, and the method returns null, so callers must check the result.
		if (url == null || url.length() < 1 || !isValidURL(url)) {
			onServerAnswer.onFailure(null, new IOException("Url not specified"));
			return null;
		}
		Log.w("RestEx2", "Calling recognizer: " + url);
		Request request;

		// Whole seconds since the epoch; this one string feeds both the token hash and the "date"
		// part, so the server can recompute the token from the form.
		String timeStamp = Long.toString(System.currentTimeMillis() / 1000);
		String uuid = SharedUtils.getUuid();
		// Token is md5 of "<seconds>.<uuid>", sent as the "token" header.
		String md5Hash = Tools.md5(timeStamp + "." + uuid);

		final MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpeg");
		RequestBody fileBody = RequestBody.create(MEDIA_TYPE_JPG, jpegImageWithHeight);
		RequestBody requestBody = new MultipartBody.Builder().addFormDataPart("img", "cover.jpg", fileBody)
				.addFormDataPart("date", timeStamp)
				.addFormDataPart("phone_id", SharedUtils.getUuid())
				.setType(MediaType.parse("multipart/form-data")).build();
		// Stays 0 if contentLength throws, and that value is what goes into the Content-Length
		// header.
		long len = 0;
		try {
			len = requestBody.contentLength();
		} catch (IOException e) {
			e.printStackTrace();
		}
		request = new Request.Builder()
				.tag("PastecAsync")
				.url(url)
				.addHeader("token", md5Hash)
				.addHeader("Content-Length", String.valueOf(len))
				.post(requestBody)
				.build();

		// Tagged "PastecAsync", so calls can be found by tag on the shared client; the returned
		// Call lets the caller cancel the upload.
		Call call = RestEx2.newCall(request);
		// Enqueued through the Firebase Performance wrapper so the request is traced; the callback
		// runs on an OkHttp worker thread.
		FirebasePerfOkHttpClient.enqueue(call, onServerAnswer);
		return call;
	}

	/**
	 * Crops an image and sends the cropped result to the recognizer
	 *
	 * @param url             - to call
	 * @param cropRect        -the rectangle to crop (width, height, top, left coordinates)
	 * @param imageWithHeader - image to crop
	 * @param onServerAnswer  - what to do after server answer
	 */
	public void cropImageAndSearchLiraAsync(final String url, RectF cropRect, byte[] imageWithHeader, final Callback onServerAnswer) {
		// A null url returns without touching the callback, unlike searchAsync; other bad urls are
		// only rejected after cropping, by searchAsync.
		if (url == null)
			return;
		RunnableT<byte[]> runnable = new RunnableT<byte[]>() {
			@Override
			public void run(byte[] croppedImage) {
				// Runs with the cropped bytes once CropMeAsyncTask finishes; its result Call is
				// dropped, so this upload cannot be cancelled.
				searchAsync(url, croppedImage, onServerAnswer);
			}
		};
		(new CropMeAsyncTask(imageWithHeader, cropRect, true, runnable)).execute();
	}

	public Call requestAutoComplete(String what, Callback onServerAnswer) {
		// The search text is percent-encoded and placed into the path as one segment.
		return RestEx2.oldApi().requestOldGet(AppServers.applySetting("http://www.example.com/autocomplete/10001/") + Uri.encode(what), onServerAnswer);
	}

	public boolean isValidURL(String url) {
		URL u;
		try {
			u = new URL(url);
			u.toURI();
		} catch (MalformedURLException e) {
			return false;
		} catch (URISyntaxException e) {
			return false;
		}
		return true;
	}

}
