/*
 * Request callback: a string result on success or an error, each tagged with the request type.
 */
package in.nortavan.mobycy.interfaces;

public interface VolleyResultCallBack {
     void onVolleyResultListener(Object requestType, String volleyResult);
     void onVolleyErrorListener(Object requestType);
}
