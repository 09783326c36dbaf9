package unnamed;

/**
 * Checked exception that carries the LoadTask it was raised for.
 */
class CancelledException extends Exception {
  final LoadTask task;

  CancelledException(LoadTask task) {
    this.task = task;
  }
}
