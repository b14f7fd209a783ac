/*
 * Single callback that hands a JSON string to its implementer.
 */
package in.nortavan.mobycy.interfaces;

public interface NotifyActivity {
    void notify(String jSON);
}
