package unnamed;

/** The disk cache whose entries Snapshot reads. */
final class FileCache {
}
