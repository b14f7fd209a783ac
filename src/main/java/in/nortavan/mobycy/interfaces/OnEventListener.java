/*
 * Event callback carrying an integer event code, optionally with an attached object.
 */
package in.nortavan.mobycy.interfaces;

public interface OnEventListener {
     void onEventListener(int eventCode);
     void onEventListener(int eventCode, Object object);
}
