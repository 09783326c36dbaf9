/*
 * An immutable snapshot of one load's settings, copied field by field from an ImageRequestBuilder
 * when build() runs, so later changes to that builder do not reach a request already made. The
 * referenced objects stay shared: LoadTask writes inSampleSize into decodeOptions and puts its
 * bitmaps into cache.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/** The settings of one image load, made by ImageRequestBuilder. */
final class ImageRequest {
  /**
   * These come from the view's width and height at load time and also go into the cache key; zero
   * or less turns automatic downsampling off.
   */
  final int targetWidth;
  final int targetHeight;
  final int rotation;
  final Drawable placeholder;
  final Drawable errorDrawable;
  final Drawable fallbackDrawable;
  final boolean centerCrop;
  final boolean centerInside;
  final boolean fitInside;
  final ScaleMode sampleMode;
  final BitmapFactory.Options decodeOptions;
  final int sampleSize;
  final boolean noFade;
  final Object tag;
  final Transformation transformation;
  final Transformation postTransformation;
  final ImageCache cache;
  final Handler handler;
  final boolean rememberOnFailure;

  ImageRequest(ImageRequestBuilder b) {
    targetWidth = b.targetWidth;
    targetHeight = b.targetHeight;
    rotation = b.rotation;
    placeholder = b.placeholder;
    errorDrawable = b.errorDrawable;
    fallbackDrawable = b.fallbackDrawable;
    centerCrop = b.centerCrop;
    centerInside = b.centerInside;
    fitInside = b.fitInside;
    sampleMode = b.sampleMode;
    decodeOptions = b.decodeOptions;
    sampleSize = b.sampleSize;
    noFade = b.noFade;
    tag = b.tag;
    transformation = b.transformation;
    postTransformation = b.postTransformation;
    cache = b.cache;
    handler = b.handler;
    rememberOnFailure = b.rememberOnFailure;
  }
}
