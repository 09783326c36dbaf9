package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * One ad network's native ad for a placement: load() fetches it and reports onLoaded or
 * onLoadFailed to the callback AdManager gave; render() draws it into the container with the
 * placement's layout style.
 */
abstract class AdProviderBase {

    interface Callback {
        void onLoaded(AdProviderBase provider);

        void onFailed(AdProviderBase provider);
    }

    private Context context;
    private String adUnitId;
    private String placementType;
    private Callback callback;
    private ViewGroup container;
    private int layoutStyle;
    /** The network key of a keyed provider, set as it is built. */
    private String adKey;

    void init(Context context, String adUnitId, String placementType, Callback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.placementType = placementType;
        this.callback = callback;
    }

    abstract void load();

    abstract void render();

    void render(ViewGroup container, int layoutStyle) {
        this.container = container;
        this.layoutStyle = layoutStyle;
        render();
    }

    void onLoaded() {
        if (callback != null) callback.onLoaded(this);
    }

    void onLoadFailed() {
        if (callback != null) callback.onFailed(this);
    }

    Context getContext() {
        return context;
    }

    /** The activity behind the context, or null. */
    Activity getActivity() {
        return AdManager.activityOf(context);
    }

    ViewGroup getContainer() {
        return container;
    }

    int getLayoutStyle() {
        return layoutStyle;
    }

    String getAdUnitId() {
        return adUnitId;
    }

    String getPlacementType() {
        return placementType;
    }

    void setAdKey(String adKey) {
        this.adKey = adKey;
    }
}
