/*
 * AsyncTask that resets the shared DataManager instance on a background thread.
 */
package unnamed;

import android.os.AsyncTask;

class ResetTask extends AsyncTask<Void, Integer, Void> {

  protected Void doInBackground(Void... path) {
    DataManager.getInstance().reset();
    return null;
  }
}
