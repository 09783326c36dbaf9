package unnamed;

/** Node for the Doubly Linked List */
final class Node<E> {
  Node<E> previous;
  Node<E> next;
  E value;

  Node(E value) {
    this.value = value;
  }
}
