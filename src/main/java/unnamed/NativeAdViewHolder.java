package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrario.guitartuner.R;

/**
 * The views of a native-ad layout style (such as R.layout.b8), inflated for the parent without
 * being attached to it.
 */
class NativeAdViewHolder {
    final View root;
    final TextView headline;
    final TextView body;
    final TextView callToAction;
    final TextView socialContext;
    final ViewGroup iconContainer;
    final ViewGroup mediaContainer;
    final ViewGroup adChoicesContainer;

    NativeAdViewHolder(Context context, ViewGroup parent, int layoutStyle) {
        root = LayoutInflater.from(context).inflate(layoutStyle, parent, false);
        headline = root.findViewById(R.id.commerce_ad_headline);
        body = root.findViewById(R.id.commerce_ad_body);
        callToAction = root.findViewById(R.id.commerce_ad_call_to_action);
        socialContext = root.findViewById(R.id.commerce_ad_social_context);
        iconContainer = root.findViewById(R.id.commerce_ad_icon);
        mediaContainer = root.findViewById(R.id.commerce_ad_media);
        adChoicesContainer = root.findViewById(R.id.commerce_ad_choices);
    }

    /** An empty social context takes no room. */
    void setSocialContext(String text) {
        socialContext.setText(text);
        socialContext.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** A call to action without text keeps its room but does not show. */
    void applyStyle() {
        callToAction.setVisibility(TextUtils.isEmpty(callToAction.getText()) ? View.INVISIBLE : View.VISIBLE);
    }
}
