/*
 * A Glide request manager whose builder factories hand out GlideRequest, so every chain started
 * here keeps the narrowed builder type. The typed factories such as asBitmap and load are built by
 * the base through as(), which this class overrides, and that is why their casts hold. Default
 * options are held as GlideOptions because setRequestOptions wraps plain RequestOptions before
 * storing them.
 */
package com.mivivik.library.Rest.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * {@link RequestManager} that hands out {@link GlideRequest} builders.
 */
public class GlideRequests extends RequestManager {

	/**
	 * The lifecycle drives starting, pausing and clearing this manager's requests; treeNode gives
	 * access to child managers.
	 */
	public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@NonNull
	@Override
	@CheckResult
	public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		// The single point where builders are created; the casts in the other factories depend on
		// it returning GlideRequest.
		return new GlideRequest<>(glide, this, resourceClass, context);
	}

	@NonNull
	@Override
	public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		// Merges the given options into the defaults used by later requests. The set variant at
		// 774 replaces the defaults entirely.
		return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
	}

	@NonNull
	@Override
	public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
		return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
	}

	@NonNull
	@Override
	public synchronized GlideRequests clearOnStop() {
		// When the lifecycle stops, requests are cleared and their resources released, not just
		// paused.
		return (GlideRequests) super.clearOnStop();
	}

	@NonNull
	@Override
	public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
		// The listener is attached to every request this manager creates after the call.
		return (GlideRequests) super.addDefaultRequestListener(requestListener);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Bitmap> asBitmap() {
		return (GlideRequest<Bitmap>) super.asBitmap();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<GifDrawable> asGif() {
		return (GlideRequest<GifDrawable>) super.asGif();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> asDrawable() {
		return (GlideRequest<Drawable>) super.asDrawable();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<Drawable>) super.load(bitmap);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
		return (GlideRequest<Drawable>) super.load(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable String string) {
		return (GlideRequest<Drawable>) super.load(string);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Uri uri) {
		return (GlideRequest<Drawable>) super.load(uri);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable File file) {
		return (GlideRequest<Drawable>) super.load(file);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (GlideRequest<Drawable>) super.load(resourceId);
	}

	@SuppressWarnings("deprecation")
	@NonNull
	@CheckResult
	@Override
	@Deprecated
	public GlideRequest<Drawable> load(@Nullable URL url) {
		return (GlideRequest<Drawable>) super.load(url);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable byte[] model) {
		return (GlideRequest<Drawable>) super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<Drawable> load(@Nullable Object model) {
		// Starts a Drawable request for any model type; downloadOnly, download and asFile below
		// give File requests instead.
		return (GlideRequest<Drawable>) super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> downloadOnly() {
		return (GlideRequest<File>) super.downloadOnly();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> download(@Nullable Object model) {
		return (GlideRequest<File>) super.download(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<File> asFile() {
		return (GlideRequest<File>) super.asFile();
	}

	@Override
	protected void setRequestOptions(@NonNull RequestOptions toSet) {
		// Stored options are always GlideOptions; plain RequestOptions get wrapped.
		if (toSet instanceof GlideOptions) {
			super.setRequestOptions(toSet);
		} else {
			// Applying the plain options to a fresh GlideOptions copies their values while keeping
			// the stored type GlideOptions.
			super.setRequestOptions(new GlideOptions().apply(toSet));
		}
	}
}
