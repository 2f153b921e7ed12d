package lorvilia.opencart.mobikul.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * A single global event bus for the application
 */
final public class EventBusHolder {
    /**
     * The single holder instance
     */
    public static final EventBusHolder INSTANCE = new EventBusHolder();

    /**
     * A reference to global EventBus
     */
    private final static EventBus eventBus;

    static {
        // INSTANCE is built before this block runs. That is harmless, because getEventBus reads
        // the field only when called, after class setup finishes.
        eventBus = EventBus.getDefault();
    }

    /**
     * Private constructor to prevent class instantiation
     */
    private EventBusHolder() {
    }

    /**
     * Returns the instance of global eventBus.
     *
     * @return an instance of event bus.
     */
    final public EventBus getEventBus() {
        return eventBus;
    }
}
