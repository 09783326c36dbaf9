/*
 * Shows the about screen. After construction, initViews must be called to set the layout and fill
 * the version line from the installed package's versionName.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

/**
 * The app's name and version.
 */
public class AboutDialog extends Dialog {

    public AboutDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void initViews() {
        setContentView(R.layout.settings_about);
        String version;
        try {
            version = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the line is still filled, just without a version
            // number.
            version = "";
        }
        ((TextView) findViewById(R.id.settings_about_version)).setText(getContext().getString(R.string.settings_version, version));
    }
}
