/*
 * Callback for a tap on a wallet history entry, given that entry's list position.
 */
package in.nortavan.mobycy.adapter;

public interface OnZyppWalletHistoryClicked {
    void onZyppWalletClicked(int position);
}
