package com.explorestack.iab.mraid;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the IAB MRAID view (no web ad renderer here): load() reports the markup loaded
 * later on the main thread and show() shows a text saying it is a placeholder ad.
 */
public class MRAIDView extends FrameLayout {
    private MRAIDViewListener listener;

    MRAIDView(Context context) {
        super(context);
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.mraidViewLoaded(this);
        });
    }

    public void show() {
        TextView text = new TextView(getContext());
        text.setText("Placeholder ad: no ad network runs here.");
        addView(text);
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    public static class builder {
        private final Activity activity;
        private MRAIDViewListener listener;

        public builder(Activity activity, String html, int width, int height) {
            this.activity = activity;
        }

        public builder setListener(MRAIDViewListener listener) {
            this.listener = listener;
            return this;
        }

        public builder setNativeFeatureListener(MRAIDNativeFeatureListener listener) {
            return this;
        }

        public builder setPreload(boolean preload) {
            return this;
        }

        public MRAIDView build() {
            MRAIDView view = new MRAIDView(activity);
            view.listener = listener;
            return view;
        }
    }
}
