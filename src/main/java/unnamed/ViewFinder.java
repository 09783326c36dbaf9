package unnamed;

import android.view.View;

/**
 * Required view lookups for the _ViewBinding classes. A missing view, or one of another class,
 * throws IllegalStateException naming the field it was meant for.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View find(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            String name = source.getResources().getResourceEntryName(id);
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for "
                    + who + " was not found.");
        }
        return view;
    }

    public static <T> T find(View source, int id, String who, Class<T> cls) {
        return cast(find(source, id, who), id, who, cls);
    }

    public static <T> T cast(View view, int id, String who, Class<T> cls) {
        try {
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = view.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    public static View findView(View source, int id, String who) {
        return find(source, id, who);
    }

    public static <T> T findView(View source, int id, String who, Class<T> cls) {
        return find(source, id, who, cls);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return find(source, id, who, cls);
    }

    public static View findRequiredView(View source, int id, String who) {
        return find(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return find(source, id, who, cls);
    }
}
