package unnamed;

class CallbackRunner implements Runnable {
  final LoadTask owner;
  final int first;
  final int second;

  CallbackRunner (LoadTask owner, int first, int second) {
    this.owner = owner;
    this.first = first;
    this.second = second;
  }

  @Override
  public void run() {
    owner.listener.onProgress(owner.uri, owner.target.getView(), first, second);
  }
}
