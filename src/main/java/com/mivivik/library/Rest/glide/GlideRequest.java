/*
 * Narrows the return type of the RequestBuilder chaining methods it overrides to GlideRequest, so
 * a chain such as load(url).centerCrop().placeholder(id) keeps its type with no casts at the call
 * site. Almost every override calls the base method and casts its result. The cast holds because
 * the base hands back this builder or a clone of it, and a clone keeps the runtime class
 * GlideRequest. New instances come from GlideRequests.as, or from getDownloadOnlyRequest for file
 * downloads.
 */
package com.mivivik.library.Rest.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * {@link RequestBuilder} whose builder methods return {@link GlideRequest} for chaining.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

	/**
	 * Copies the state of another builder of any transcode type while switching the transcode
	 * class, which lets a request be turned into a File request.
	 */
	GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
		super(transcodeClass, other);
	}

	/**
	 * Starts an empty builder bound to a request manager. GlideRequests.as uses it, so the load
	 * follows that manager's lifecycle.
	 */
	GlideRequest(@NonNull Glide glide, RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	@NonNull
	@Override
	@CheckResult
	protected GlideRequest<File> getDownloadOnlyRequest() {
		// Copies this request's model and options into a File-typed builder and adds the base
		// class's download-only options, so the source is fetched into the disk cache and handed
		// back as a file.
		return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> sizeMultiplier(@FloatRange(from = 0.0D, to = 1.0D) float sizeMultiplier) {
		// Scales the target size before decoding, so 0.5 on a 200x100 target decodes at 100x50.
		return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
		// With true, source fetches use a pool with no thread limit instead of the usual bounded
		// one.
		return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
		return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
		// With true, a resource missing from the caches makes the load fail and does not fetch it.
		return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
		// Sets which data, source and/or transformed result, is written to and read from the disk
		// cache.
		return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
		return (GlideRequest<TranscodeType>) super.priority(priority);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.placeholder(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> placeholder(int resourceId) {
		// The placeholder shows while loading. The fallback at 330 shows when the model is null,
		// and the error image at 344 shows when the load fails.
		return (GlideRequest<TranscodeType>) super.placeholder(resourceId);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fallback(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.fallback(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fallback(int resourceId) {
		return (GlideRequest<TranscodeType>) super.fallback(resourceId);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.error(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(int resourceId) {
		return (GlideRequest<TranscodeType>) super.error(resourceId);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
		return (GlideRequest<TranscodeType>) super.theme(theme);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
		// With true, results are neither read from nor written to the memory cache; the disk cache
		// still applies.
		return (GlideRequest<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> override(int width, int height) {
		// Decodes at this fixed size whatever the target's size. The single-argument form at 372
		// uses one value for both, so 300 gives 300x300.
		return (GlideRequest<TranscodeType>) super.override(width, height);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> override(int size) {
		return (GlideRequest<TranscodeType>) super.override(size);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
		return (GlideRequest<TranscodeType>) super.signature(signature);
	}

	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y y) {
		// Stores a typed option value that decoders and loaders read through the same Option key.
		return (GlideRequest<TranscodeType>) super.set(option, y);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
		return (GlideRequest<TranscodeType>) super.decode(clazz);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
		return (GlideRequest<TranscodeType>) super.encodeFormat(format);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> encodeQuality(int quality) {
		return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> frame(@IntRange(from = 0L) long frameTimeMicros) {
		// Picks a video frame by time in microseconds; 1,000,000 takes the frame at one second.
		return (GlideRequest<TranscodeType>) super.frame(frameTimeMicros);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
		return (GlideRequest<TranscodeType>) super.format(format);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> disallowHardwareConfig() {
		// Keeps decoded bitmaps out of the hardware config, so their pixels stay readable and
		// drawable on a software canvas.
		return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
		// Chooses how the source is scaled down during decoding to fit the requested size.
		return (GlideRequest<TranscodeType>) super.downsample(strategy);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> timeout(@IntRange(from = 0L, to = 2147483647L) int timeout) {
		return (GlideRequest<TranscodeType>) super.timeout(timeout);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalCenterCrop() {
		// Optional variants are skipped for resource types with no matching transformation. The
		// non-optional ones, such as centerCrop at 456, make such a load fail.
		return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> centerCrop() {
		return (GlideRequest<TranscodeType>) super.centerCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalFitCenter() {
		return (GlideRequest<TranscodeType>) super.optionalFitCenter();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> fitCenter() {
		return (GlideRequest<TranscodeType>) super.fitCenter();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalCenterInside() {
		return (GlideRequest<TranscodeType>) super.optionalCenterInside();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> centerInside() {
		return (GlideRequest<TranscodeType>) super.centerInside();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalCircleCrop() {
		return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> circleCrop() {
		return (GlideRequest<TranscodeType>) super.circleCrop();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(transformation);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
		// Applies the transformations in the order given, as one combined transformation.
		return (GlideRequest<TranscodeType>) super.transform(transformations);
	}

	@Deprecated
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
		return (GlideRequest<TranscodeType>) super.transforms(transformations);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
	}

	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<Y> clazz, @NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.optionalTransform(clazz, transformation);
	}

	@NonNull
	@CheckResult
	@Override
	public <Y> GlideRequest<TranscodeType> transform(
			@NonNull Class<Y> clazz,
			@NonNull Transformation<Y> transformation) {
		return (GlideRequest<TranscodeType>) super.transform(clazz, transformation);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> dontTransform() {
		return (GlideRequest<TranscodeType>) super.dontTransform();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> dontAnimate() {
		return (GlideRequest<TranscodeType>) super.dontAnimate();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> lock() {
		// After lock, changing an option throws unless autoClone was set; with autoClone, each
		// later change works on a copy.
		return (GlideRequest<TranscodeType>) super.lock();
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> autoClone() {
		return (GlideRequest<TranscodeType>) super.autoClone();
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> toApply) {
		// Merges options from another object; values set there override the matching ones here.
		return (GlideRequest<TranscodeType>) super.apply(toApply);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?,  ? super TranscodeType> transitionOptions) {
		return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
	}

	@Nullable
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
		// Replaces any listeners added before; null leaves none. addListener below appends
		// instead.
		return (GlideRequest<TranscodeType>) super.listener(requestListener);
	}

	@CheckResult
	@Override
	public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
		return (GlideRequest<TranscodeType>) super.addListener(requestListener);
	}

	/**
	 * @noinspection unchecked
	 */
	@Nullable
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
		// Runs the given request only if the primary load fails; null removes it.
		return (GlideRequest<TranscodeType>) super.error(errorBuilder);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> error(@Nullable Object model) {
		// Builds an error request that loads the given model with this request's options when the
		// primary load fails.
		return (GlideRequest<TranscodeType>) super.error(model);
	}

	@NonNull
	@Override
	public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailBuilder) {
		// Runs a cheaper request alongside the main one and shows its result until the full load
		// completes.
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilder);
	}

	/**
	 * @noinspection unchecked
	 */
	@SafeVarargs
	@NonNull
	@CheckResult
	@Override
	public final GlideRequest<TranscodeType> thumbnail(
			@Nullable RequestBuilder<TranscodeType>... thumbnailBuilders) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilders);
	}

	/**
	 * @noinspection unchecked
	 */
	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> thumbnail(
			@Nullable List<RequestBuilder<TranscodeType>> thumbnailBuilders) {
		return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailBuilders);
	}

	@NonNull
	@CheckResult
	@Override
	@Deprecated
	public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
		// Loads the same model at a fraction of the size as a thumbnail, so 0.1 on a 400x400
		// target gives 40x40.
		return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Object model) {
		// The model's runtime type selects the registered loader. String models reach the loader
		// that GlideMainModule prepends first.
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Bitmap bitmap) {
		return (GlideRequest<TranscodeType>) super.load(bitmap);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Drawable drawable) {
		return (GlideRequest<TranscodeType>) super.load(drawable);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable String string) {
		return (GlideRequest<TranscodeType>) super.load(string);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
		return (GlideRequest<TranscodeType>) super.load(uri);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable File file) {
		return (GlideRequest<TranscodeType>) super.load(file);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
		return (GlideRequest<TranscodeType>) super.load(resourceId);
	}

	@NonNull
	@CheckResult
	@Override
	@Deprecated
	public GlideRequest<TranscodeType> load(@Nullable URL url) {
		return (GlideRequest<TranscodeType>) super.load(url);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
		// Unless set before, the base turns off disk caching and skips the memory cache for
		// byte-array models.
		return (GlideRequest<TranscodeType>) super.load(model);
	}

	@NonNull
	@CheckResult
	@Override
	public GlideRequest<TranscodeType> clone() {
		// Gives an independent copy, so one configured builder can seed several variants without
		// changes leaking between them.
		return (GlideRequest<TranscodeType>) super.clone();
	}
}
