/*
 * Runnable that passes a fixed progress pair, current of total, to the owning task's listener
 * along with its URI and target view.
 */
package unnamed;

class CallbackRunner implements Runnable {
  final LoadTask owner;
  final int current;
  final int total;

  CallbackRunner (LoadTask owner, int current, int total) {
    this.owner = owner;
    this.current = current;
    this.total = total;
  }

  @Override
  public void run() {
    owner.listener.onProgress(owner.uri, owner.target.getView(), current, total);
  }
}
