package com.mivivik.library.Rest.apis;

import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.WebParams;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Form requests against the URLs the CMS gives (form actions): GET sends the params in the query,
 * POST and PUT as a url-encoded form. Relative URLs are resolved against the CMS server. Each call
 * is enqueued on RestEx2's client and returned, so it can be cancelled.
 */
public class ApiOld {

	public Call requestOldGet(String url, Callback callback) {
		return requestOldGet(url, null, callback);
	}

	public Call requestOldGet(String url, WebParams params, Callback callback) {
		String full = RestEx2.makeUrl(url);
		if (params != null && !params.isEmpty())
			full += (full.contains("?") ? "&" : "?") + params.toEncodedUrlParams();
		return enqueue(new Request.Builder().url(full).get().build(), callback);
	}

	public Call requestOldPost(String url, WebParams params, Callback callback) {
		return enqueue(new Request.Builder().url(RestEx2.makeUrl(url)).post(form(params)).build(), callback);
	}

	public Call requestOldPut(String url, WebParams params, Callback callback) {
		return enqueue(new Request.Builder().url(RestEx2.makeUrl(url)).put(form(params)).build(), callback);
	}

	private static FormBody form(WebParams params) {
		FormBody.Builder body = new FormBody.Builder();
		if (params != null)
			for (Map.Entry<String, String> p : params.entrySet())
				body.add(p.getKey(), String.valueOf(p.getValue()));
		return body.build();
	}

	private static Call enqueue(Request request, Callback callback) {
		Call call = RestEx2.newCall(request);
		FirebasePerfOkHttpClient.enqueue(call, callback);
		return call;
	}
}
