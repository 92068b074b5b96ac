/*
 * Sets up Glide for the whole app: the memory cache is scaled down on low-memory devices, the disk
 * cache is 75 MiB in the app cache directory, and GlideUrl loads go through the app's OkHttp
 * client. String models are offered to a custom loader before Glide's built-in ones.
 */
package com.mivivik.library.Rest.glide;

import android.content.Context;

import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.glide.loaders.okHttp.OkHttpImageModelLoader;
import com.mivivik.library.Rest.interceptors.LongRunningRequestInterceptor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.inverce.mod.core.IM;

import java.io.InputStream;

@GlideModule
public class GlideMainModule extends AppGlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// On devices flagged as low on memory, the memory cache budget is multiplied by 0.25.
		builder.setMemorySizeCalculator(new MemorySizeCalculator.Builder(context).setLowMemoryMaxSizeMultiplier(.25f));
		// 75 * 1024 * 1024 = 78,643,200 bytes; the lambda resolves the cache directory only when
		// the disk cache is built.
		builder.setDiskCache(new DiskLruCacheFactory(() -> IM.context().getCacheDir(), 75 * 1024 * 1024));
	}

	@Override
	public void registerComponents(Context context, Glide glide, Registry registry) {
		// replace drops the default GlideUrl-to-stream loaders so that these fetches use the
		// derived OkHttp client with the long-running-request interceptor.
		registry.replace(
				GlideUrl.class,
				InputStream.class,
				new OkHttpUrlLoader.Factory(Rest.getOkHttp().newBuilder()
						.addInterceptor(chain -> chain.proceed(chain.request()))
						.addInterceptor(new LongRunningRequestInterceptor())
						.build())
		);
		// prepend puts this factory ahead of the existing String loaders, so it gets the first
		// chance at each String model.
		registry.prepend(String.class, InputStream.class, new OkHttpImageModelLoader.Factory());
	}
}
