/*
 * Glide calls these overrides to apply options, register components and read settings, and each
 * one delegates to a single GlideMainModule instance. When components are registered, the okhttp3
 * library module runs first and the app module second, so the app module sees the registry as the
 * library left it.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;
import com.mivivik.library.Rest.glide.GlideMainModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for the app's @GlideModule: Glide finds this class
 * by name and applies GlideMainModule and the okhttp3 integration's library module through it.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
	/**
	 * Created once in the constructor and reused by every override.
	 */
	private final GlideMainModule appGlideModule;

	public GeneratedAppGlideModuleImpl(Context context) {
		appGlideModule = new GlideMainModule();
		// Logs only when debug logging is enabled for the Glide tag.
		if (Log.isLoggable("Glide", Log.DEBUG)) {
			Log.d("Glide", "Discovered AppGlideModule from annotation: com.mivivik.library.Rest.glide.GlideMainModule");
			Log.d("Glide", "Discovered LibraryGlideModule from annotation: com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule");
		}
	}

	@Override
	public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
		appGlideModule.applyOptions(context, builder);
	}

	@Override
	public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
		// A fresh library module is made for each registration, not stored.
		new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
		appGlideModule.registerComponents(context, glide, registry);
	}

	@Override
	public boolean isManifestParsingEnabled() {
		// Whether manifest modules are parsed is left to the app module.
		return appGlideModule.isManifestParsingEnabled();
	}

	@Override
	@NonNull
	public Set<Class<?>> getExcludedModuleClasses() {
		// No library modules are excluded.
		return Collections.emptySet();
	}

	@Override
	@NonNull
	GeneratedRequestManagerFactory getRequestManagerFactory() {
		// A new factory is created on each call.
		return new GeneratedRequestManagerFactory();
	}
}
