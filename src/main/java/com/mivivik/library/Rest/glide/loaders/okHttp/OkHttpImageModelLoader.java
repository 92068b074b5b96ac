package com.mivivik.library.Rest.glide.loaders.okHttp;

import androidx.annotation.NonNull;

import com.mivivik.library.Rest.RestEx2;
import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Loads http(s) image URLs given as Strings through RestEx2's image client, so images get the same
 * CMS auth, chosen server and user agent as the app's other requests.
 */
public class OkHttpImageModelLoader implements ModelLoader<String, InputStream> {

	@Override
	public LoadData<InputStream> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options) {
		GlideUrl url = new GlideUrl(model);
		RestEx2.getOkClient();
		return new LoadData<>(url, new OkHttpStreamFetcher(RestEx2.getImageOkClient(), url));
	}

	@Override
	public boolean handles(@NonNull String model) {
		return model.startsWith("http://") || model.startsWith("https://");
	}

	public static class Factory implements ModelLoaderFactory<String, InputStream> {
		@NonNull
		@Override
		public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
			return new OkHttpImageModelLoader();
		}

		@Override
		public void teardown() {
		}
	}
}
