/*
 * Keeps bitmaps in a map, plus a second map of nodes under the same keys that form a doubly linked
 * list ordered by use. put and get move a key's node to the head, and overflow drops nodes from
 * the tail. Every public method synchronizes on the cache, so link and unlink only run under that
 * lock.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** In-memory BitmapCache that drops the least recently used bitmap past its capacity. */
final class ImageCache implements BitmapCache {
  private final int capacity;
  private final Map<String, Node<String>> nodes = new HashMap<>();
  private final Map<String, Bitmap> bitmaps = new HashMap<>();
  /** Most recently used first. */
  private Node<String> head;
  private Node<String> tail;

  ImageCache(int capacity) {
    this.capacity = capacity;
  }

  @Override
  public synchronized boolean put(String key, Bitmap value) {
    if (key == null || value == null) return false;
    // Removing first means a re-put key gets one fresh node at the head instead of leaving a stale
    // node in the list.
    remove(key);
    Node<String> node = new Node<>(key);
    link(node);
    nodes.put(key, node);
    bitmaps.put(key, value);
    // With capacity 32 and 32 entries, a 33rd put evicts the tail, the key used longest ago. With
    // capacity 0, the entry just added is evicted too, yet put still returns true.
    while (nodes.size() > capacity) {
      DebugLog.debug("ImageCache", "evict " + tail.value);
      remove(tail.value);
    }
    return true;
  }

  @Override
  public synchronized Bitmap get(String key) {
    Node<String> node = nodes.get(key);
    if (node == null) return null;
    // Unlinking and relinking moves the hit to the head, marking it most recently used.
    unlink(node);
    link(node);
    return bitmaps.get(key);
  }

  @Override
  public synchronized Bitmap remove(String key) {
    Node<String> node = nodes.remove(key);
    if (node == null) return null;
    unlink(node);
    return bitmaps.remove(key);
  }

  @Override
  public synchronized Collection<String> keys() {
    // Returns a sorted copy, ordered by CacheKeys.keyComparator, so callers can iterate while the
    // cache changes.
    ArrayList<String> keys = new ArrayList<>(nodes.keySet());
    Collections.sort(keys, CacheKeys.keyComparator());
    return keys;
  }

  private void link(Node<String> node) {
    node.previous = null;
    node.next = head;
    if (head != null) head.previous = node;
    head = node;
    // The new node also becomes the tail only when the list was empty.
    if (tail == null) tail = node;
  }

  private void unlink(Node<String> node) {
    // A node with no previous node is the head, so the head moves to its next; the tail moves back
    // the same way.
    if (node.previous != null) node.previous.next = node.next; else head = node.next;
    if (node.next != null) node.next.previous = node.previous; else tail = node.previous;
    node.previous = null;
    node.next = null;
  }
}
