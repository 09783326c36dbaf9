/*
 * Builds the settings screen: it binds the layout's views, fills switches and labels from values
 * stored with Hawk, and sends every row tap through one onClick that sorts them by view id. Each
 * action stores a flag or value, opens a dialog, activity or store link, or nudges the concert A
 * pitch. onResume reloads the ad slot, the note notation label and the "new" badges, so values
 * changed on other screens show on return. Between onStart and onStop the fragment is registered
 * with EventBus, and it reacts to tab-reset and ad-purchase events by refreshing the views they
 * affect.
 */
package com.fenrario.guitartuner.ui.frags;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andexert.library.RippleView;
import com.bumptech.glide.Glide;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.hawk.Hawk;
import com.fenrario.guitartuner.R;
import com.fenrario.guitartuner.ui.activities.NoteNotationActivity;
import com.fenrario.guitartuner.ui.activities.SelectActivity;
import com.fenrario.guitartuner.ui.dialog.HeadstockDialog;
import com.fenrario.guitartuner.ui.dialog.RateDialog;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import unnamed.AdManager;
import unnamed.RatingManager;
import unnamed.AppItem;
import unnamed.AdPurchasedEvent;
import unnamed.ResetTabsEvent;
import unnamed.LeftHandModeEvent;
import unnamed.RemoveAdsRequestEvent;
import unnamed.AboutDialog;
import unnamed.CarouselDialog;
import unnamed.FeedbackDialog;
import unnamed.LanguagePickerDialog;
import unnamed.ImageDialog;
import unnamed.ViewUtils;
import unnamed.AdListener;

public class SettingsFrag extends Fragment implements View.OnClickListener {

    @BindView(R.id.cq)
    RelativeLayout btnLeftHand;
    @BindView(R.id.kh)
    RelativeLayout rlAds;
    @BindView(R.id.c8)
    RippleView btnRemoveAd;
    @BindView(R.id.d0)
    RelativeLayout btnPrivacy;
    @BindView(R.id.d_)
    RelativeLayout btnShare;
    @BindView(R.id.d2)
    RelativeLayout btnRate;
    @BindView(R.id.d3)
    RelativeLayout btnRecommend;
    @BindView(R.id.c7)
    RelativeLayout btnAbouts;
    @BindView(R.id.d9)
    RelativeLayout btnSelectTuning;
    @BindView(R.id.n5)
    SwitchButton switchLeftHand;
    @BindView(R.id.cm)
    RelativeLayout btnGuitarHeadstock;
    @BindView(R.id.q4)
    View viewLineAds;
    @BindView(R.id.d7)
    RelativeLayout btnSelectLanguage;
    @BindView(R.id.p4)
    AppCompatTextView txtNameLanguage;
    @BindView(R.id.fu)
    ImageView imvBgBanner;

    /**
     * Hidden by updateWhatNew once "is_hide_what_new" is stored as true. Nothing in this class
     * makes it visible again.
     */
    @BindView(R.id.qi)
    View whatNew;

    @BindView(R.id.dg)
    ImageView btnUpConcertFreq;
    @BindView(R.id.cf)
    ImageView btnDownConcertFreq;
    @BindView(R.id.oq)
    TextView txtConcertFreq;
    @BindView(R.id.d5)
    TextView btnResetConcertFreq;

    @BindView(R.id.n6)
    SwitchButton switchProAccurate;
    @BindView(R.id.d1)
    RelativeLayout btnProAccurate;

    @BindView(R.id.pa)
    TextView txtNoteNotation;
    @BindView(R.id.cu)
    RelativeLayout btnNoteNotation;

    @BindView(R.id.d4)
    RelativeLayout btnRecommendApp;

    /**
     * The four badge views below are each tied to one "is_hide_*" key through
     * updateHiddenFlagView. The row that owns a badge stores its key as true when tapped, which
     * hides the badge from then on.
     */
    @BindView(R.id.j9)
    View newNoteNotation;
    @BindView(R.id.j_)
    View newProAccurate;
    @BindView(R.id.j8)
    View newCelebration;
    @BindView(R.id.ja)
    View newRecommendApp;

    /**
     * Holds the binding returned by ButterKnife.bind. onDestroyView releases it so the bound
     * fields do not outlive the view hierarchy.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.b0, container, false);
        // Binding must run before setupViews and refreshConcertFreq, because both read the bound
        // fields and would hit null references without it.
        unbinder = ButterKnife.bind(this, v);

        setupViews();

        refreshConcertFreq();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAds();
        // Badge and label refreshes run on every resume, so flags and names stored while another
        // screen was open are applied here.
        updateWhatNew();
        updateNoteNotation();
        updateHiddenFlagView("is_hide_note_notation", newNoteNotation);
        updateHiddenFlagView("is_hide_pro_accuracy", newProAccurate);
        updateHiddenFlagView("is_hide_celebration", newCelebration);
        updateHiddenFlagView("is_hide_recommend_app", newRecommendApp);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so the @Subscribe methods only
        // receive events while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void setupViews() {
        loadAds();
        updateSettings();
        setClickListeners();
    }

    /**
     * The divider stays visible by default and is hidden only after an ad actually loads and is
     * shown. It therefore remains when ads are off or loading fails.
     */
    private void loadAds() {
        viewLineAds.setVisibility(View.VISIBLE);
        if (AdManager.isAdEnabled(getContext())) {
            AdManager.loadAd(getContext(), "__ad_setting", new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        super.onAdLoaded();
                        AdManager.showAd(getContext(), "__ad_setting", rlAds, R.layout.b8);
                        // The callback can arrive after onDestroyView has nulled the bound fields,
                        // hence the null check. The surrounding catch keeps a failed show from
                        // crashing the screen.
                        if (viewLineAds != null) {
                            viewLineAds.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With ads disabled, any ad view left from an earlier load is cleared from the
            // container.
            rlAds.removeAllViews();
            viewLineAds.setVisibility(View.VISIBLE);
        }

    }

    private void updateNoteNotation() {
        txtNoteNotation.setText(Hawk.get("name_note_notation", "English"));
    }

    private void updateSettings() {
        // When no language is stored, the label falls back to the display name of the device's
        // default locale.
        txtNameLanguage.setText(Hawk.get("LANGUAGE", Locale.getDefault().getDisplayLanguage()));
        // Each switch's checked state and colour come from the same stored key, so the two always
        // match when the view is built.
        switchLeftHand.setChecked(Hawk.get("is_left_hand_mode", false));
        setSwitchColor(switchLeftHand, Hawk.get("is_left_hand_mode", false));
        switchProAccurate.setChecked(Hawk.get("is_pro_accurate", false));
        setSwitchColor(switchProAccurate, Hawk.get("is_pro_accurate", false));
        Glide.with(this).load(R.drawable.ch).into(imvBgBanner);
        updateRemoveAd();
    }

    private void updateWhatNew() {
        boolean isHideWhatNew = Hawk.get("is_hide_what_new", false);
        if (isHideWhatNew) {
            whatNew.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * GONE removes the remove-ad button from the layout entirely, rather than leaving an empty gap
     * as INVISIBLE would.
     */
    private void updateRemoveAd() {
        boolean isAdsEnabled = AdManager.isAdEnabled(getContext());
        btnRemoveAd.setVisibility(isAdsEnabled ? View.VISIBLE : View.GONE);
    }

    private void setSwitchColor(SwitchButton switchButton, boolean isChecked) {
        // ColorStateList.valueOf applies one colour to every state: R.color.d5 when checked,
        // R.color.a4 when not.
        switchButton.setBackColor(ColorStateList.valueOf(isChecked ? getResources().getColor(R.color.d5) : getResources().getColor(R.color.a4)));
    }

    private void setClickListeners() {
        btnSelectTuning.setOnClickListener(this);
        btnLeftHand.setOnClickListener(this);
        btnGuitarHeadstock.setOnClickListener(this);
        btnPrivacy.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnRate.setOnClickListener(this);
        btnRecommend.setOnClickListener(this);
        btnAbouts.setOnClickListener(this);
        btnSelectLanguage.setOnClickListener(this);
        btnUpConcertFreq.setOnClickListener(this);
        btnDownConcertFreq.setOnClickListener(this);
        btnResetConcertFreq.setOnClickListener(this);
        btnProAccurate.setOnClickListener(this);
        btnNoteNotation.setOnClickListener(this);
        btnRecommendApp.setOnClickListener(this);
        // The remove-ad button fires only after its ripple animation completes. It does not act
        // here, but posts a RemoveAdsRequestEvent for whichever subscriber handles the purchase.
        btnRemoveAd.setOnRippleCompleteListener(view -> EventBus.getDefault().post(new RemoveAdsRequestEvent()));

    }

    /**
     * A true flag makes the view INVISIBLE, which keeps its space in the layout. A false or
     * missing flag makes it VISIBLE.
     */
    private void updateHiddenFlagView(String key, View v) {
        boolean isHideNewLabelView = Hawk.get(key, false);
        if (isHideNewLabelView) {
            v.setVisibility(View.INVISIBLE);
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }

    // Only recommends apps that are not installed yet
    private void showRecommendDialog() {
        // Each entry carries two drawables, a link and a colour. When both packages are already
        // installed the list stays empty, and no dialog appears.
        ArrayList<AppItem> appItems = new ArrayList<>();

        if (!ViewUtils.isPackageInstalled("com.eartrainer.metronomepro", getContext().getPackageManager())) {
            appItems.add(new AppItem(
                    R.drawable.dh,
                    "http://short.example/metronome_app",
                    R.drawable.ih,
                    getResources().getColor(R.color.a9)));
        }

        if (!ViewUtils.isPackageInstalled("com.virtualguitar.realguitar", getContext().getPackageManager())) {
            appItems.add(new AppItem(
                    R.drawable.di,
                    "http://short.example/guitar_app",
                    R.drawable.iv,
                    getResources().getColor(R.color.a6)));
        }

        if (!appItems.isEmpty()) {
            new CarouselDialog(getContext(), appItems, R.style.iv).show();
        }
    }

    @Override
    public void onClick(View v) {
        // The cases match the ids registered in setClickListeners. A click from any other view
        // falls through and does nothing.
        switch (v.getId()) {
            case R.id.cq:
                // The stored flag is flipped, and the colour is then re-read from storage, so
                // switch, colour and stored value agree. The event then tells other subscribers
                // that the mode changed.
                boolean isLeftHandMode = Hawk.get("is_left_hand_mode", false);
                switchLeftHand.setChecked(!isLeftHandMode);
                Hawk.put("is_left_hand_mode", !isLeftHandMode);
                setSwitchColor(switchLeftHand, Hawk.get("is_left_hand_mode", false));
                EventBus.getDefault().post(new LeftHandModeEvent(true));
                break;
            case R.id.cm:
                new HeadstockDialog(getContext(), R.style.iu).show();
                break;

            case R.id.d0:
                // The URL comes from RatingManager. Any failure to build or launch the intent,
                // such as no app handling ACTION_VIEW, shows an "Error" toast instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(RatingManager.getStoreUrl(getContext())));
                    startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(getContext(), "Error", Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
                break;
            case R.id.d_:
                // The share text is the app's store link built from its own package name, with a
                // referrer parameter added. The chooser lets the user pick the target app.
                String storeUrl = "https://play.google.com/store/apps/details?id=" + getContext().getPackageName() + "&referrer=share_friends";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.e8));
                intent.putExtra(Intent.EXTRA_TEXT, storeUrl);
                startActivity(Intent.createChooser(intent, getContext().getResources().getString(R.string.ds)));
                break;
            case R.id.d2:
                final RateDialog dialog = new RateDialog(getContext(), R.style.iu);
                // The "next time" option is hidden here. Only the give-us callback acts;
                // onRateLater does nothing.
                dialog.setNextTimeVisibility(View.GONE);
                dialog.setRateListener(new RateDialog.RateListener() {
                    @Override
                    public void onRateGiveUs() {
                        dialog.dismiss();
                        handleRate(dialog);
                    }

                    @Override
                    public void onRateLater() {

                    }
                });
                dialog.show();
                break;
            case R.id.d3:
                openDeveloperPage();
                break;
            case R.id.c7:
                AboutDialog aboutDialog = new AboutDialog(getContext(), R.style.iu);
                aboutDialog.initViews();
                aboutDialog.show();
                break;
            case R.id.d7:
                new LanguagePickerDialog(getContext(), R.style.iu).show();
                break;
            case R.id.dg:
                changeConcertFreq(true);
                break;
            case R.id.cf:
                changeConcertFreq(false);
                break;
            case R.id.d5:
                // Stores the 440 Hz default. refreshConcertFreq then hides the reset button,
                // because the stored value equals 440 again.
                txtConcertFreq.setText("440 Hz");
                Hawk.put("concert_a_freq", 440);
                refreshConcertFreq();
                break;
            case R.id.d1:
                // The first tap on this row also retires its "new" badge for good.
                Hawk.put("is_hide_pro_accuracy", true);
                updateHiddenFlagView("is_hide_pro_accuracy", newProAccurate);
                // accurateMode is the new state after the toggle. ImageDialog appears only when
                // the mode is switched on, not when it is switched off.
                boolean accurateMode = !Hawk.get("is_pro_accurate", false);
                switchProAccurate.setChecked(accurateMode);
                Hawk.put("is_pro_accurate", accurateMode);
                setSwitchColor(switchProAccurate, Hawk.get("is_pro_accurate", false));

                if (accurateMode) {
                    new ImageDialog(getContext(), R.style.iv).show();
                }
                break;
            case R.id.cu:
                // The badge is hidden before the activity starts, and onResume re-applies the flag
                // on return.
                Hawk.put("is_hide_note_notation", true);
                updateHiddenFlagView("is_hide_note_notation", newNoteNotation);
                startActivity(new Intent(getContext(), NoteNotationActivity.class));
                break;
            case R.id.d4:
                Hawk.put("is_hide_recommend_app", true);
                updateHiddenFlagView("is_hide_recommend_app", newRecommendApp);
                showRecommendDialog();
                break;
            case R.id.d9:
                // SelectActivity is launched with request code 2.
                startActivityForResult(new Intent(getContext(), SelectActivity.class), 2);
                break;
        }
    }

    // Concert A is kept between 415 Hz and 466 Hz
    private void changeConcertFreq(boolean isAdd) {
        // Any press of the up or down arrow hides the celebration badge.
        Hawk.put("is_hide_celebration", true);
        updateHiddenFlagView("is_hide_celebration", newCelebration);

        // Each press moves the stored value by exactly 1 Hz, starting from 440 if nothing is
        // stored. For example, 440 up becomes 441. At 466, up gives 467, which is clamped back to
        // 466. At 415, down gives 414, which is clamped to 415.
        int freq = Hawk.get("concert_a_freq", 440);
        if (isAdd) {
            int newValue = freq + 1;
            if (newValue > 466) {
                newValue = 466;
            }
            txtConcertFreq.setText(newValue + " Hz");
            Hawk.put("concert_a_freq", newValue);
        } else {
            int newValue = freq - 1;
            if (newValue < 415) {
                newValue = 415;
            }
            txtConcertFreq.setText(newValue + " Hz");

            Hawk.put("concert_a_freq", newValue);
        }
        refreshConcertFreq();
    }

    /**
     * The reset button is visible exactly when the stored value differs from 440. For example, 441
     * shows it and 440 hides it.
     */
    private void refreshConcertFreq() {
        int newValue = Hawk.get("concert_a_freq", 440);
        txtConcertFreq.setText(newValue + " Hz");
        if (newValue == 440) {
            btnResetConcertFreq.setVisibility(View.GONE);
        } else {
            btnResetConcertFreq.setVisibility(View.VISIBLE);
        }
    }

    private void openDeveloperPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        startActivity(intent);
    }

    // Low ratings ask for written feedback, higher ones open the store page
    private void handleRate(final RateDialog rateDialog) {
        // "is_rate" is stored as true before branching, so it is set whatever rating was given.
        Hawk.put("is_rate", true);

        int ratedPoints = rateDialog.getRating();
        // For a rating of 3 or lower, the rating is saved only when the feedback dialog's submit
        // fires, together with the typed comment. For a rating above 3, it is saved at once with
        // an empty comment, and the store page opens.
        if (ratedPoints <= 3) {
            rateDialog.dismiss();

            FeedbackDialog feedbackDialog = new FeedbackDialog(getContext(), R.style.iu);
            feedbackDialog.setOnSubmitListener(() -> submitRating(ratedPoints, feedbackDialog));
            feedbackDialog.show();
        } else {
            sendRating(ratedPoints, "");
            openStorePage();
        }
    }

    private void submitRating(int ratedPoints, FeedbackDialog feedbackDialog) {
        String comment = feedbackDialog.getComment();
        sendRating(ratedPoints, comment);
    }

    /**
     * Both rating paths end here, passing the points and the comment to RatingManager.saveRating.
     */
    private void sendRating(int ratedPoints, String userComment) {
        RatingManager.saveRating(getContext(), ratedPoints, userComment);
    }

    private void openStorePage() {
        String appPackageName = getContext().getPackageName();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        startActivity(intent);
    }

    @Subscribe
    public void onReceiverEventBus(ResetTabsEvent event) {
        // Only resets flagged by the event refresh the "what's new" view; other ResetTabsEvents
        // are ignored.
        if (event.shouldReset()) {
            updateWhatNew();
        }
    }

    @Subscribe
    public void onAdPurchasedEvent(AdPurchasedEvent event) {
        // isAdded guards against touching views when the fragment is no longer attached. The
        // remove-ad button is hidden, the ad container is emptied, and the divider is shown again.
        if (isAdded()) {
            updateRemoveAd();
            rlAds.removeAllViews();
            viewLineAds.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound field, so no view may be used after this point. A second unbind
        // call throws.
        unbinder.unbind();
    }
}
