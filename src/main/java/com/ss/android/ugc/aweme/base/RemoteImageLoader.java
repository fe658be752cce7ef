package com.ss.android.ugc.aweme.base;

import android.net.Uri;
import android.text.TextUtils;
import com.bytedance.lighten.core.ImageLoader;
import android.graphics.Bitmap;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.ss.android.ugc.aweme.base.image.callback.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

/** Shows remote images in image views; a null view is ignored. */
public final class RemoteImageLoader {
    private RemoteImageLoader() {
    }

    /** Shows the first of the model's urls that loads; a model without urls clears the view. */
    public static void bindImage(RemoteImageView view, UrlModel model) {
        if (view != null) view.bindUrlModel(model);
    }

    public static void bindImage(RemoteImageView view, String url) {
        if (view == null) return;
        if (TextUtils.isEmpty(url)) {
            view.setController(null);
            return;
        }
        view.display(ImageLoader.load(url));
    }

    public static void load(RemoteImageView view, UrlModel model) { bindImage(view, model); }

    public static void load(RemoteImageView view, String url) { bindImage(view, url); }

    /** Like {@link #bindImage(RemoteImageView, UrlModel)}, telling the listener how loading went. */
    public static void load(RemoteImageView view, UrlModel model, ControllerListener<ImageInfo> listener) {
        if (view == null) return;
        if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty()) {
            view.setController(null);
            return;
        }
        view.display(ImageLoader.loadModel(model.getUrlList()), listener);
    }

    /** Shows a drawable resource. */
    public static void load(RemoteImageView view, int resId) {
        if (view != null) view.display(ImageLoader.load(resId));
    }

    /** Shows the url decoded at the given size. */
    public static void load(RemoteImageView view, String url, int width, int height) {
        if (view != null && !TextUtils.isEmpty(url)) view.display(ImageLoader.load(url).resize(width, height));
    }

    public static void loadImage(RemoteImageView view, UrlModel model) { bindImage(view, model); }

    /** Shows the image at url; an empty url shows nothing. */
    public static void loadImage(RemoteImageView view, String url) {
        if (view != null && !TextUtils.isEmpty(url)) view.display(ImageLoader.load(url));
    }

    public static void loadImage(RemoteImageView view, UrlModel model, ControllerListener<ImageInfo> listener) {
        load(view, model, listener);
    }

    /**
     * Loads the model's first url as a bitmap (resized when a size is given) and hands a copy to the
     * listener, or null when there is no url, no image pipeline or the load fails.
     */
    public static void loadImage(UrlModel model, int width, int height, final BaseControllerListener<Bitmap> listener) {
        if (model == null || model.getUrlList() == null || model.getUrlList().isEmpty() || !Fresco.hasBeenInitialized()) {
            listener.onLoaded(null);
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(model.getUrlList().get(0)));
        if (width > 0 && height > 0) builder.setResizeOptions(new ResizeOptions(width, height));
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(builder.build(), null);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline recycles its bitmap once this returns, so the listener gets a copy.
                listener.onLoaded(bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                listener.onLoaded(null);
            }
        }, CallerThreadExecutor.getInstance());
    }

    /** Whether the image at the uri is already in the disk cache. */
    public static boolean isDownloaded(Uri uri) {
        return uri != null && Fresco.hasBeenInitialized() && Fresco.getImagePipeline().isInDiskCacheSync(uri);
    }
}
