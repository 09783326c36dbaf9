package unnamed;

/** Told of each copied chunk; returns false to stop the copy. */
interface CopyProgressListener {
  boolean onCopied(int current, int total);
}
