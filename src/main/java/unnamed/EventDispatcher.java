package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public abstract class EventDispatcher implements EventSource {

    /**
     * The listener order is the delivery order.
     */
    public Vector listeners = new Vector();

    // Subscribe
    public void addListener(final EventObserver list) {
        // Duplicates are ignored, so each observer gets an event once.
        if (!listeners.contains(list))
            listeners.addElement(list);
    }

    // UnSubscribe
    public void removeListener(EventObserver list) {
        listeners.removeElement(list);
    }

    // Send out an event
    public void dispatch(AppEvent e) {
        // Listeners are called on the dispatching thread, and a throwing listener stops delivery
        // to the rest.
        for (Enumeration elements = listeners.elements(); elements.hasMoreElements();) {
            EventObserver list = (EventObserver) elements.nextElement();
            list.onEvent(this, e);
        }
    }
}
