package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus, under the three names its posters and subscribers use.
 */
public final class EventBusHolder {

    private EventBusHolder() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return getInstance();
    }

    public static EventBus getBus() {
        return getInstance();
    }
}
