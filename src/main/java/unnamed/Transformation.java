package unnamed;

import android.graphics.Bitmap;

/** Allows adding a transformation to a bitmap */
interface Transformation {
  public Bitmap transform(Bitmap b);
}
