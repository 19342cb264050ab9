/*
 * Keeps an ordered list of observers and, on dispatch, calls each one's onEvent synchronously on
 * the caller's thread, passing this dispatcher as the source.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

public abstract class EventDispatcher implements EventSource {

    public Vector listeners = new Vector();

    // Subscribe
    public void addListener(final EventObserver observer) {
        // contains compares with equals, so adding the same observer twice registers it only once.
        if (!listeners.contains(observer))
            listeners.addElement(observer);
    }

    // UnSubscribe
    public void removeListener(EventObserver observer) {
        listeners.removeElement(observer);
    }

    // Send out an event
    public void dispatch(AppEvent e) {
        for (Enumeration elements = listeners.elements(); elements.hasMoreElements();) {
            EventObserver observer = (EventObserver) elements.nextElement();
            observer.onEvent(this, e);
        }
    }
}
