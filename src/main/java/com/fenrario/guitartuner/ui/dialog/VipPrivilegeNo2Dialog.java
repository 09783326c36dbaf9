/*
 * Shows a subscription offer dialog over a transparent window and loads its top background image.
 * It then queries the subscription SKU details asynchronously. Once both the monthly and the
 * yearly details are present, it appends the yearly discount percentage to the description and to
 * a saved-percent label. Tapping continue reports the yearly SKU to the listener passed to the
 * constructor.
 */
package com.fenrario.guitartuner.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.bumptech.glide.Glide;
import com.fenrario.guitartuner.R;

import java.util.HashMap;

import unnamed.PremiumProducts;
import unnamed.PurchaseChecker;
import unnamed.SkuDetailsCallback;

public class VipPrivilegeNo2Dialog extends AppCompatDialog {
    private Context context;

    private SkuSelectListener listener;

    /**
     * Accumulates every result passed to the SKU details callback; lookups use the fixed monthly
     * and yearly SKU strings.
     */
    private HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();

    @BindView(R.id.h5)
    AppCompatImageView mIvBgPopupTop;

    @BindView(R.id.o2)
    TextView tvDescription;

    @BindView(R.id.o4)
    TextView tvSavedPercent;

    public interface SkuSelectListener {
        void onSkuSelected(String sku);
    }

    public VipPrivilegeNo2Dialog(Context context, SkuSelectListener listener) {
        super(context);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The content view must be set before ButterKnife.bind, which looks the bound views up in
        // it. Binding must happen before loadBackground uses mIvBgPopupTop.
        setContentView(R.layout.bb);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);

        this.context = context;
        this.listener = listener;

        loadBackground();

        PurchaseChecker.querySkuDetails(context,
                PremiumProducts.SUBSCRIPTION_SKUS,
                new SkuDetailsCallback() {
                    @Override
                    public void onSkuDetails(HashMap<String, SkuDetails> skuDetails) {
                        skuDetailsMap.putAll(skuDetails);
                        SkuDetails skuDetailMonthly = skuDetailsMap.get("prd_tunio_sub_monthly");
                        SkuDetails skuDetailYearly = skuDetailsMap.get("prd_tunio_sub_yearly");

                        // The percentage needs both prices; if either SKU is missing, the
                        // description is left unchanged.
                        if (skuDetailMonthly != null && skuDetailYearly != null) {
                            int discountPercent = PurchaseChecker.discountPercent(
                                    skuDetailMonthly.getPriceAmountMicros(),
                                    skuDetailYearly.getPriceAmountMicros());
                            // For example, a discount of 40 yields the text " -40%", because the
                            // doubled percent sign prints a literal percent.
                            String percentText = String.format(" -%d%%", discountPercent);

                            // The suffix is added to whatever text the description currently shows
                            // rather than replacing it.
                            tvDescription.setText(tvDescription.getText() + percentText);
                            tvSavedPercent.setText(percentText);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    private void loadBackground() {
        Glide.with(context)
                .load(R.drawable.cm)
                .into(mIvBgPopupTop);
    }

    @OnClick
    public void onContinueClicked() {
        // The yearly SKU is always reported, whichever details loaded; listener must be non-null
        // or this throws.
        listener.onSkuSelected("prd_tunio_sub_yearly");
    }

}
