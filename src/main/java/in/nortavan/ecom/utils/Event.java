package in.nortavan.ecom.utils;

/**
 * LiveData content that is handled once: getContentIfNotHandled returns it the first time only.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public boolean isHasBeenHandled() {
        return hasBeenHandled;
    }
}
