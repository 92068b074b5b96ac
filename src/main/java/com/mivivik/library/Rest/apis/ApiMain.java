/*
 * Builds OkHttp calls for the app's main endpoints and returns each without starting it, so the
 * caller picks execute or enqueue and can cancel. Every call built here sets FORCE_NETWORK, so
 * answers never come from the HTTP cache. Only requestGetNoCache uses a derived client with a
 * progress interceptor; the others go through RestEx2.newCall.
 */
package com.mivivik.library.Rest.apis;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.AppConfig;
import com.mivivik.library.AppServers;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.interceptors.ProgressInterceptor;
import com.mivivik.library.Rest.interfaces.IProgressListener;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@SuppressWarnings({"UnusedDeclaration", "SameParameterValue"})
public class ApiMain {


	public static ActionSendRequest loginRequestAction() {
		// The cast throws ClassCastException if the login module's action is of another type.
		return (ActionSendRequest) Schema.getLoginModule().action;
	}

	public Call requestGetNoCache(String url, IProgressListener progress) {
		Request request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).build();


		// newBuilder shares the shared client's connection pool and dispatcher, so adding the
		// interceptor here leaves the shared client unchanged.
		OkHttpClient delegate = RestEx2.getOkClient();
		OkHttpClient client = delegate.newBuilder().addInterceptor(
				new ProgressInterceptor(progress)
		).build();
		// The progress listener only sees this call, because the interceptor lives on the derived
		// client.
		return client.newCall(request);
	}

	public Call getHelp() {
		Request request;
		request = new Request.Builder()
				.url(AppServers.applySetting("https://apps.example/store/help.json"))
				.cacheControl(CacheControl.FORCE_NETWORK)
				.build();
		return RestEx2.newCall(request);
	}

	public Call checkUserInLoyaltyProgram() {
		return RestEx2.newCall(new Request.Builder()
				.url(AppConfig.API_SMYK + "/api/v1/mobile/loyalty-program/status")
				.cacheControl(CacheControl.FORCE_NETWORK)
				.build());
	}

}
