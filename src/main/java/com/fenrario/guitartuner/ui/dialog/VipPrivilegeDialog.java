/*
 * Shows a full-screen subscription offer with a looping image carousel, two plan options and a
 * delayed way out. Loading fills the carousel, preselects the yearly plan, asks PurchaseChecker
 * for subscription SKU details to fill the price text, and starts a five-second timer for the
 * later button. selectedSku follows the option the user taps and is passed to the listener on
 * continue. Back and later only cancel once laterVisible has been set, either by the timer or by a
 * failed price query.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import com.fenrario.guitartuner.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.PremiumProducts;
import unnamed.PurchaseChecker;
import unnamed.SkuDetailsListener;
import unnamed.VipPagerAdapter;

public class VipPrivilegeDialog extends AppCompatDialog {
    @BindView(R.id.qa)
    LoopingViewPager mViewPager;
    @BindView(R.id.jl)
    PageIndicatorView mPageIndicatorView;
    @BindView(R.id.l4)
    RelativeLayout mRlViewPager;
    @BindView(R.id.hg)
    RelativeLayout layoutOption1;
    @BindView(R.id.h_)
    ImageView ivTickOption1;
    @BindView(R.id.o5)
    TextView tvTitleOption1;
    @BindView(R.id.o0)
    TextView tvDescOption1;
    @BindView(R.id.hh)
    RelativeLayout layoutOption2;
    @BindView(R.id.ha)
    ImageView ivTickOption2;
    @BindView(R.id.o6)
    TextView tvTitleOption2;
    @BindView(R.id.o1)
    TextView tvDescOption2;
    @BindView(R.id.hf)
    LinearLayout layoutContinue;
    @BindView(R.id.o3)
    TextView tvLater;

    @BindString(R.string.fl)
    String strFormatMonthlyPrice;
    @BindString(R.string.fn)
    String strFormatYearlyPrice;

    /**
     * Filled by the SKU query callback and read by product ID.
     */
    private HashMap<String , SkuDetails> skuDetails = new HashMap<>();
    /**
     * Starts on yearly to match selectOption(2) in loadPrices. The two must stay in step, or
     * continue would pass a plan other than the one ticked.
     */
    private String selectedSku = "prd_tunio_sub_yearly";
    /**
     * Gates back and later, and stays false until the timer fires or the prices fail to load.
     */
    private boolean laterVisible;
    private VipListener listener;

    public VipPrivilegeDialog(Context context, VipListener listener) {
        super(context, android.R.style.Theme_Light);
        // Window features must be requested before setContentView, because a request made
        // afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.ba);
        ButterKnife.bind(this);

        this.listener = listener;
        loadPrices();
    }

    private void loadPrices() {
        ArrayList<Integer> data = new ArrayList<>();
        data.add(R.drawable.n_);
        data.add(R.drawable.na);
        data.add(R.drawable.nb);
        data.add(R.drawable.nc);
        data.add(R.drawable.nd);
        VipPagerAdapter adapter=new VipPagerAdapter(getContext(),data,true);
        mViewPager.setAdapter(adapter);
        // The indicator is sized from the pager's own count, which here covers five images.
        mPageIndicatorView.setCount(mViewPager.getIndicatorCount());
        selectOption(2);
        PurchaseChecker.querySkuDetails(getContext(), PremiumProducts.SUBSCRIPTION_SKUS, new SkuDetailsListener() {
            @Override
            public void onSkuDetailsLoaded(HashMap<String, SkuDetails> skus) {
                // Results are merged into the map. Prices are shown only when both monthly and
                // yearly details are present; otherwise the layout's default text stays.
                VipPrivilegeDialog.this.skuDetails.putAll(skus);
                SkuDetails skuMonthly = VipPrivilegeDialog.this.skuDetails.get("prd_tunio_sub_monthly");
                SkuDetails skuYearly = VipPrivilegeDialog.this.skuDetails.get("prd_tunio_sub_yearly");
                if(skuMonthly != null && skuYearly != null) {
                    tvTitleOption1.setText(String.format(strFormatMonthlyPrice , skuMonthly.getPrice()));
                    // The yearly description is formatted with the per-month figure returned for
                    // the yearly SKU, followed by the full yearly price, in the order the format
                    // string expects.
                    String monthlyPricePerYear = PurchaseChecker.getMonthlyPrice(skuYearly);
                    tvDescOption2.setText(String.format(strFormatYearlyPrice , monthlyPricePerYear , skuYearly.getPrice()));
                }
            }

            @Override
            public void onFailure() {
                // A failed query shows later at once, without waiting for the timer.
                tvLater.setVisibility(View.VISIBLE);
                laterVisible = true;
            }
        });
        scheduleLaterButton();
    }

    /**
     * Any option other than 1 or 2 changes nothing.
     */
    private void selectOption(int option) {
        switch (option) {
            case 1 :
                layoutOption1.setBackgroundResource(R.drawable.de);
                ivTickOption1.setVisibility(View.VISIBLE);
                layoutOption2.setBackgroundResource(R.drawable.dd);
                ivTickOption2.setVisibility(View.GONE);
                break;
            case 2 :
                layoutOption1.setBackgroundResource(R.drawable.dd);
                ivTickOption1.setVisibility(View.GONE);
                layoutOption2.setBackgroundResource(R.drawable.de);
                ivTickOption2.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void scheduleLaterButton() {
        // Handler() binds to the constructing thread's looper, so showLaterButton runs on that
        // thread 5000 ms later.
        new Handler().postDelayed(() -> showLaterButton(), 5000);
    }

    private void showLaterButton() {
        tvLater.setVisibility(View.VISIBLE);
        laterVisible = true;
    }

    @OnClick
    public void onOption1Clicked() {
        selectedSku = "prd_tunio_sub_monthly";
        selectOption(1);
    }

    @OnClick
    public void onOption2Clicked() {
        selectedSku = "prd_tunio_sub_yearly";
        selectOption(2);
    }

    @OnClick
    public void onContinueClicked() {
        // Passes the product ID of the ticked option, which is yearly unless the user chose
        // monthly.
        listener.onContinue(selectedSku);
    }

    @OnClick
    public void onLaterClicked() {
        // Routes through onBackPressed, so later obeys the same laterVisible gate as the back key.
        onBackPressed();
    }

    // Back is ignored until the "later" option has been shown.
    @Override
    public void onBackPressed() {
        if(laterVisible) {
            listener.onCancelled();
            dismiss();
        }
    }

    public interface VipListener {
        void onContinue(String selectedSku);
        void onCancelled();
    }
}
