package in.nortavan.ecom.utils;

/**
 * Whether an operation on an object succeeded, with the object.
 */
public class ValueOperationResult<T> {
    private final boolean successful;
    private final T object;

    public ValueOperationResult(boolean successful, T object) {
        this.successful = successful;
        this.object = object;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getObject() {
        return object;
    }
}
