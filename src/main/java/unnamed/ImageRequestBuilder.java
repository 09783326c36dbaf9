/*
 * Mutable holder of image request options. Its fields start with no target size, no rotation, no
 * drawables or transformations, power-of-two sampling and the shared default cache. build hands
 * the builder itself to ImageRequest, and copyFrom loads every field back from a built request, so
 * one builder can produce several requests with small changes between build calls.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/** Builder for an image request. You can reuse a builder to generate new requests
 * or copy the members of an existing request into it.
 */
class ImageRequestBuilder {
    int targetWidth = 0;
    int targetHeight = 0;
    int rotation = 0;
    Drawable placeholder = null;
    Drawable errorDrawable = null;
    Drawable fallbackDrawable = null;
    boolean centerCrop = false;
    boolean centerInside = false;
    boolean fitInside = false;
    ScaleMode sampleMode = ScaleMode.IN_SAMPLE_POWER_OF_2;
    BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    int sampleSize = 0;
    boolean noFade = false;
    Object tag = null;
    Transformation transformation = null;
    Transformation postTransformation = null;
    ImageCache cache = Defaults.sharedCache();
    Handler handler = null;
    boolean rememberOnFailure = false;

    public ImageRequest build() { return new ImageRequest(this); }

    public ImageRequestBuilder copyFrom(ImageRequest request) {
        targetWidth = request.targetWidth;
        targetHeight = request.targetHeight;
        rotation = request.rotation;
        placeholder = request.placeholder;
        errorDrawable = request.errorDrawable;
        fallbackDrawable = request.fallbackDrawable;
        centerCrop = request.centerCrop;
        centerInside = request.centerInside;
        fitInside = request.fitInside;
        sampleMode = request.sampleMode;
        // Only the reference is copied, so the request and this builder share one
        // BitmapFactory.Options object, and changes made through either are seen by both.
        decodeOptions = request.decodeOptions;
        sampleSize = request.sampleSize;
        noFade = request.noFade;
        tag = request.tag;
        transformation = request.transformation;
        postTransformation = request.postTransformation;
        cache = request.cache;
        handler = request.handler;
        rememberOnFailure = request.rememberOnFailure;

        return this;
    }

    public ImageRequestBuilder setSampleMode(ScaleMode sampleMode) {
        this.sampleMode = sampleMode;
        return this;
    }
}
