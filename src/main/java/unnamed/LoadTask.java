/*
 * Runs one image load off the main thread. It opens the address through the StreamOpener, copies
 * it into memory while reporting progress, decodes it with a power-of-two sample size, transforms
 * and caches the bitmap, then posts the result to the request's handler. The cancelled flag, set
 * from another thread when a newer load takes the view, is read during the copy and again on
 * delivery.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Loads one image address into one view on a worker thread. */
final class LoadTask implements Runnable, CopyProgressListener {

  /** Told how much of the image has been read. */
  interface Listener {
    void onProgress(String uri, View view, int current, int total);
  }

  /** The view an image is loaded into. */
  static final class Target {
    private final ImageView view;

    Target(ImageView view) {
      this.view = view;
    }

    View getView() {
      return view;
    }
  }

  final String uri;
  final Target target;
  final Listener listener;
  private final ImageRequest request;
  private final StreamOpener opener;
  private final String key;
  volatile boolean cancelled;

  LoadTask(String uri, ImageView view, Listener listener, ImageRequest request,
      StreamOpener opener, String key) {
    this.uri = uri;
    this.target = new Target(view);
    this.listener = listener;
    this.request = request;
    this.opener = opener;
    this.key = key;
  }

  @Override
  public boolean onCopied(int current, int total) {
    if (listener != null) {
      request.handler.post(new CallbackRunner(this, current, total));
    }
    // Returns false once the task is cancelled; decode treats a false result from copyStream as
    // cancellation.
    return !cancelled;
  }

  @Override
  public void run() {
    Bitmap bitmap = null;
    // A cancelled load ends without posting anything; any other failure still posts a null bitmap
    // so the error drawable can show.
    try {
      bitmap = decode();
    } catch (CancelledException e) {
      DebugLog.debug("ImageLoader", "cancelled " + e.task.uri);
      return;
    } catch (Exception e) {
      DebugLog.warn("ImageLoader", "failed " + uri + ": " + e);
    }
    final Bitmap result = bitmap;
    request.handler.post(() -> deliver(result));
  }

  private Bitmap decode() throws Exception {
    Context context = target.getView().getContext();
    InputStream in = opener.open(uri, context);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      if (!StreamUtils.copyStream(in, out, this, 8192)) {
        throw new CancelledException(this);
      }
    } finally {
      StreamUtils.closeQuietly(in);
    }
    byte[] bytes = out.toByteArray();
    BitmapFactory.Options options = request.decodeOptions;
    // An explicit sampleSize wins; otherwise it is worked out from the image bounds and the target
    // size.
    options.inSampleSize = request.sampleSize > 0 ? request.sampleSize : sampleSize(bytes);
    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    if (bitmap != null && request.transformation != null) {
      bitmap = request.transformation.transform(bitmap);
    }
    if (bitmap != null) {
      request.cache.put(key, bitmap);
    }
    return bitmap;
  }

  /** The power-of-two step down that keeps the image at least the target's size. */
  private int sampleSize(byte[] bytes) {
    if (request.targetWidth <= 0 || request.targetHeight <= 0) return 1;
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
    // Example: a 4000x3000 image for a 500x400 target doubles to 2 (2000x1500), then to 4
    // (1000x750); at 8 the height of 375 is under 400, so 4 is kept.
    int size = 1;
    while (bounds.outWidth / (size * 2) >= request.targetWidth
        && bounds.outHeight / (size * 2) >= request.targetHeight) {
      size *= 2;
    }
    return size;
  }

  private void deliver(Bitmap bitmap) {
    ImageView view = (ImageView) target.getView();
    // Checked again on the main thread, because a newer load may cancel this one after its decode
    // finished; the bitmap is already cached by then.
    if (cancelled) return;
    if (bitmap != null) {
      view.setImageBitmap(bitmap);
    } else if (request.errorDrawable != null) {
      view.setImageDrawable(request.errorDrawable);
    }
  }
}
