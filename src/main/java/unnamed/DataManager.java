package unnamed;

import com.orhanobut.hawk.Hawk;

/** The app's stored data. */
final class DataManager {
  private static final DataManager INSTANCE = new DataManager();

  static DataManager getInstance() {
    return INSTANCE;
  }

  /** Deletes everything the app has stored. */
  void reset() {
    Hawk.deleteAll();
  }
}
