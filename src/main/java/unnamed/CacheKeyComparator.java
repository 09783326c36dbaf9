package unnamed;

import java.util.Comparator;

/** Orders cache keys by image url, then by the size part after the last '_'. */
final class CacheKeyComparator implements Comparator<String> {
  @Override
  public int compare(String a, String b) {
    int cut = a.lastIndexOf('_');
    int otherCut = b.lastIndexOf('_');
    String url = cut < 0 ? a : a.substring(0, cut);
    String otherUrl = otherCut < 0 ? b : b.substring(0, otherCut);
    int byUrl = url.compareTo(otherUrl);
    return byUrl != 0 ? byUrl : a.compareTo(b);
  }
}
