/*
 * Runs the data-source downloads one at a time through one shared instance and reports progress
 * and completion to a listener. startOrResumeDownload builds one Request per Defaults constant,
 * then calls onRequestDone(null) to start the first. Each Request's OkHttp callback runs its
 * success or failure action and calls onRequestDone again, which advances currentRequest and
 * either starts the next request or finishes the run. The started and canceled flags are shared
 * across calls: a start while running only swaps the listener, and cancel stops the current call.
 * reportProgress, fed by the REST layer, turns byte counts into overall progress.
 */
package com.mivivik.library.DataSources.load;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Events.SyncRequestListener;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.interfaces.IProgressListener;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.inverce.mod.events.Event;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DataSourceLoadUtils implements IProgressListener {
	private static DataSourceLoadUtils utils;
	private Event<DataSourceDownloadListener> progressEvent;
	/**
	 * Index of the running request in requests; it equals requests.size() once all have finished.
	 */
	private int currentRequest = 0;
	boolean started, canceled;
	private List<Request> requests;

	private DataSourceLoadUtils(){
		progressEvent = new Event<>(DataSourceDownloadListener.class);
	}

	public interface Action<T>{
		boolean apply(T param);
	}

	public static DataSourceLoadUtils get(){
		if (utils == null) utils = new DataSourceLoadUtils();
		return utils;
	}

	public void startOrResumeDownload(final DataSourceDownloadListener listener, boolean isRefresh){
		// Clearing first means only the latest listener gets events, and canceled is reset before
		// the started check, so resuming also clears an earlier cancel.
		progressEvent.clear();
		progressEvent.addListener(listener);
		this.canceled = false;
		if (started) return;

		progressEvent.post().reportProgress(0, 0, null);
		buildRequiredRequests(isRefresh);
		currentRequest = 0;
		started = true;
		// A null request means nothing has finished yet, so onRequestDone skips its bookkeeping
		// and starts requests[0].
		onRequestDone(null);
	}

	private void buildRequiredRequests(boolean isRefresh) {
		requests = new ArrayList<>();
		// Each Defaults constant needs a case here, or building throws IllegalStateException; the
		// SCHEMA success action's flag becomes the request's isSuccessful.
		for (DataSource.Defaults type : DataSource.Defaults.values()) {
			switch (type) {
				case SCHEMA:
					requests.add(new Request(type)
							.setCall(RestEx2.requestSchemaNoCache(this))
							.setOnFailure(this::onRequestFailure)
							.setOnSuccess(req -> {
								SchemaParser.SyncResult sync = SchemaParser.saveSchemaInDatabase(req);
								return sync.success;
							})
					);
					break;
				default:
					throw new IllegalStateException("Add case for new datasource request parsing");
			}
		}
	}

	@Override
	public void reportProgress(long actualProgress, long maximumProgress){
		// Without a content length, the first request assumes 8919312 bytes and the others 32000.
		// With three requests, currentRequest 2 and half the bytes read, the posted value is (2 +
		// 0.5) / 3 ≈ 0.83; for indexes 0 and 1 the posted value is req_p alone.
		if (currentRequest >= requests.size()) return;
		Request request = requests.get(currentRequest);
		// Fallback sizes when the server does not report content length
		if (currentRequest == 0 && maximumProgress == -1){
			maximumProgress = 8919312;
		} else if (maximumProgress == -1){
			maximumProgress = 32000;
		}
		float req_p = Math.max(0, Math.min(1.0f, actualProgress * 1.0f / (maximumProgress * 1f)));
		float progress = (currentRequest + req_p) * 1f / (requests.size() * 1f);
		progressEvent.post().reportProgress(currentRequest, currentRequest > 1 ? progress : req_p, request.dataSource);
	}

	private void onRequestDone(Request request) {
		if (canceled) return;
		// Requests from an earlier run are not part of the current list and are ignored.
		if (request != null && !requests.contains(request)) return;
		if (request != null){
			// One failed request cancels the whole run, which reports loadingDone(false).
			if (request.isFinished && !request.isSuccessful){
				cancel();
				return;
			}
			currentRequest++;
			Event.Bus.post(SyncRequestListener.class).onDataSourceChanged(request.dataSource);
		}

		if (currentRequest == requests.size() && request != null) {
			// On success, started is cleared so a later start builds a fresh request list.
			if(postProcess()) {
				progressEvent.post().reportProgress(1, 1, request.dataSource);
				progressEvent.post().reportLoadingDone(true);
				started = false;
			} else {
				cancel();
			}
			return;
		} else {
			Request next = requests.get(currentRequest);
			// Before the next request starts, this posts the share already done, for example 1 / 3
			// ≈ 0.33.
			progressEvent.post().reportProgress(currentRequest, currentRequest / (requests.size() * 1f), next.dataSource);
			next.start();
		}
	}

	public void cancel(){
		// canceled stays true until the next startOrResumeDownload, so late callbacks are dropped
		// at the top of onRequestDone.
		if (!started || canceled) return;
		canceled = true;
		started = false;
		if (currentRequest >= 0 && currentRequest < requests.size()) {
			RestEx2.cancelIfPossible(requests.get(currentRequest).call);
		}
		progressEvent.post().reportLoadingDone(false);
	}


	public class Request implements  Callback {
		DataSource.Defaults dataSource;
		Call call;
		IOException exception;
		Response response;
		Action<Request> onSuccess, onFailure;
		/**
		 * isSuccessful is whatever the action that ran returned, so the outcome is decided by
		 * onSuccess or onFailure and not by the HTTP status.
		 */
		boolean isFinished = false, isSuccessful = false, isStarted = false;

		public Request(DataSource.Defaults dataSource) {
			this.dataSource = dataSource;
		}

		public Request setCall(Call call){
			this.call = call;
			return this;
		}

		public Request setOnSuccess(Action<Request> onSuccess){
			this.onSuccess = onSuccess;
			return this;
		}

		public Request setOnFailure(Action<Request> onFailure){
			this.onFailure = onFailure;
			return this;
		}

		public synchronized void start(){
			isStarted = true;
			FirebasePerfOkHttpClient.enqueue(call, this);
		}

		@Override
		public synchronized void onResponse(Call call, Response response) throws IOException {
			this.response = response;
			if (response.isSuccessful()){
				try {
					isSuccessful = onSuccess.apply(this);
				} catch(Exception e){
					exception = new IOException(e);
					isSuccessful = onFailure.apply(this);
				}
			} else {
				exception = new IOException("Error code: " + response.code());
				response.close();
				isSuccessful = onFailure.apply(this);
			}
			isFinished = true;
			DataSourceLoadUtils.this.onRequestDone(this);
		}

		@Override
		public synchronized void onFailure(Call call, IOException e) {
			this.exception = e;
			this.isSuccessful = onFailure.apply(this);
			this.isFinished = true;
			DataSourceLoadUtils.this.onRequestDone(this);
		}
	}

	/**
	 * Finishes inside start without any network call and reports success at once, so onRequestDone
	 * moves on in the same call stack.
	 */
	public class SkipRequest extends Request {
		public SkipRequest() {
			super(null);
		}

		@Override
		public synchronized void start(){
			isStarted = true;
			isFinished = true;
			isSuccessful = true;

			DataSourceLoadUtils.this.onRequestDone(this);
		}
	}

	/**
	 * Always false, so any failed request cancels the run.
	 */
	private boolean onRequestFailure(DataSourceLoadUtils.Request request) {
		return false;
	}

	private boolean postProcess() {
		return true;
	}
}
