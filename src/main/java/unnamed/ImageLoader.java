package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from local addresses (content, file and android.resource) into image views, with a
 * memory cache. Network addresses are refused: this app fetches nothing.
 */
public final class ImageLoader {

  private static ImageLoader instance;

  private final ExecutorService executor = Executors.newFixedThreadPool(2);
  private final StreamOpener opener = new SchemeGuardStreamOpener(
      (url, extra) -> ((Context) extra).getContentResolver()
          .openInputStream(Uri.parse(url)));
  private final ImageRequestBuilder builder = new ImageRequestBuilder();
  /** The load running for each view. */
  private final Map<ImageView, LoadTask> tasks = new WeakHashMap<>();

  private ImageLoader() {
    builder.handler = new Handler(Looper.getMainLooper());
  }

  public static synchronized ImageLoader getInstance() {
    if (instance == null) {
      instance = new ImageLoader();
    }
    return instance;
  }

  /** Shows the image at the address in the view; a new load into the same view replaces it. */
  public void load(String url, ImageView view) {
    LoadTask previous = tasks.remove(view);
    if (previous != null) {
      previous.cancelled = true;
    }
    ImageRequestBuilder sized = new ImageRequestBuilder().copyFrom(builder.build());
    sized.decodeOptions = new BitmapFactory.Options();
    sized.targetWidth = view.getWidth();
    sized.targetHeight = view.getHeight();
    ImageRequest request = sized.build();
    String key = CacheKeys.buildKey(url, new TargetSize(request.targetWidth, request.targetHeight));
    Bitmap cached = request.cache.get(key);
    if (cached != null) {
      view.setImageBitmap(cached);
      return;
    }
    LoadTask task = new LoadTask(url, view, null, request, opener, key);
    tasks.put(view, task);
    executor.execute(task);
  }
}
