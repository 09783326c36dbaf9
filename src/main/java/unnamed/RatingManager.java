/*
 * Counts starts in Hawk and shows the rate dialog only when the count is exactly three and no
 * is_rate flag exists. A rating of three or less asks for a comment before saving; four or five is
 * saved at once and opens the store page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.dialog.RateDialog;
import com.orhanobut.hawk.Hawk;

/**
 * The app's rating: the stars and comment are kept on the device, and the rate prompt is offered
 * once, on the third start, while the app is not rated yet.
 */
public final class RatingManager {

    private static final int PROMPT_LAUNCH = 3;

    private RatingManager() {
    }

    public static void showPrompt(Activity activity) {
        // Counts every call, even after rating, so a prompt postponed on start three never
        // returns: start four gives 4, not 3.
        int launches = Hawk.get("rating_launches", 0) + 1;
        Hawk.put("rating_launches", launches);
        if (launches != PROMPT_LAUNCH || Hawk.get("is_rate") != null) {
            return;
        }
        RateDialog dialog = new RateDialog(activity, R.style.iu);
        dialog.setRateListener(new RateDialog.RateListener() {
            @Override
            public void onRateGiveUs() {
                dialog.dismiss();
                // Set before the follow-up, so the prompt counts as done even if the feedback
                // dialog is never submitted and nothing gets saved.
                Hawk.put("is_rate", true);
                int rating = dialog.getRating();
                if (rating <= 3) {
                    FeedbackDialog feedbackDialog = new FeedbackDialog(activity, R.style.iu);
                    feedbackDialog.setOnSubmitListener(() -> saveRating(activity, rating, feedbackDialog.getComment()));
                    feedbackDialog.show();
                } else {
                    saveRating(activity, rating, "");
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(activity))));
                }
            }

            @Override
            public void onRateLater() {
            }
        });
        dialog.show();
    }

    public static void saveRating(Context context, int rating, String comment) {
        Hawk.put("rating_stars", rating);
        Hawk.put("rating_comment", comment);
    }

    public static String getPolicyUrl(Context context) {
        return "http://short.example/privacy_policy";
    }

    public static String getStoreUrl(Context context) {
        // Built from the running package name, so it points at this app's own store listing.
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }
}
