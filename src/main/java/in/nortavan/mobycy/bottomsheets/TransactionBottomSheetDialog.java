/*
 * Shows one wallet transaction, passed as a Serializable under the "DATA" argument, in a bottom
 * sheet. onCreate reads that argument, and onCreateView binds the views and fills in type, id,
 * date and amount. Each field has its own try block, so a field that fails shows "NA" without
 * affecting the others.
 */
package in.nortavan.mobycy.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.nortavan.R;
import in.nortavan.mobycy.dto.ZyppWalletHistory;
import in.nortavan.mobycy.utils.MyTextViewRegular;

public class TransactionBottomSheetDialog extends BottomSheetDialogFragment {

    @BindView(R.id.transactiontypeTv)
    MyTextViewRegular transactiontypeTv;
    @BindView(R.id.transactionIdTv)
    MyTextViewRegular transactionIdTv;
    @BindView(R.id.dateTv)
    MyTextViewRegular dateTv;
    @BindView(R.id.amountTv)
    MyTextViewRegular amountTv;
    @BindView(R.id.crossbutton)
    CardView crossbutton;
    /**
     * Stays null when the arguments lack "DATA". Then the text views keep their layout text and
     * the cross button gets no listener.
     */
    private ZyppWalletHistory zyppWalletHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // Arguments are read in onCreate, so setArguments must be called before the fragment is
        // added.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            if (bundle.containsKey("DATA")) {
                zyppWalletHistory = (ZyppWalletHistory) bundle.getSerializable("DATA");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.transaction_bottom_sheet_layout, container, false);
        ButterKnife.bind(this, view);


        if (zyppWalletHistory != null) {
            try {
                // Transaction types 1 to 3 show the description, with "-Rental" added when
                // getType() is 1; for example, type 2 with getType() 1 and description "Wallet"
                // shows "Wallet-Rental". Types 4, 5 and 6 show fixed labels, and null or any other
                // type leaves the text as it is.
                if (zyppWalletHistory.getTransactionType() != null && zyppWalletHistory.getTransactionType() == 1) {
                    if (zyppWalletHistory.getType() == 1) {
                        transactiontypeTv.setText(zyppWalletHistory.getTransDescription() + "-Rental");
                    } else
                        transactiontypeTv.setText(zyppWalletHistory.getTransDescription());


                } else if (zyppWalletHistory.getTransactionType() != null && zyppWalletHistory.getTransactionType() == 2) {
                    if (zyppWalletHistory.getType() == 1) {
                        transactiontypeTv.setText(zyppWalletHistory.getTransDescription() + "-Rental");
                    } else
                        transactiontypeTv.setText(zyppWalletHistory.getTransDescription());

                } else if (zyppWalletHistory.getTransactionType() != null && zyppWalletHistory.getTransactionType() == 3) {
                    if (zyppWalletHistory.getType() == 1)

                    {
                        transactiontypeTv.setText(zyppWalletHistory.getTransDescription() + "-Rental");
                    } else
                        transactiontypeTv.setText(zyppWalletHistory.getTransDescription());

                } else if (zyppWalletHistory.getTransactionType() != null && zyppWalletHistory.getTransactionType() == 4) {
                    transactiontypeTv.setText("Debit-Rental");

                } else if (zyppWalletHistory.getTransactionType() != null && zyppWalletHistory.getTransactionType() == 5) {
                    transactiontypeTv.setText("Debit-Penality");

                } else if (zyppWalletHistory.getTransactionType() != null && zyppWalletHistory.getTransactionType() == 6) {
                    transactiontypeTv.setText("Maintenance Debit -Rental");
                }
            } catch (Exception ex) {
                // Any exception while reading the type fields, such as from getType(), turns the
                // label into "NA".
                transactiontypeTv.setText("NA");
            }

            try {
                transactionIdTv.setText(String.valueOf(zyppWalletHistory.getId()));
            } catch (Exception ex) {
                transactionIdTv.setText("NA");
            }

            try {
                dateTv.setText(zyppWalletHistory.getCreatedTime());
            } catch (Exception ex) {
                dateTv.setText("NA");
            }

            try {
                // The amount is added after a rupee sign and a space through string concatenation.
                amountTv.setText("₹ " + zyppWalletHistory.getAmount());
            } catch (Exception ex) {
                amountTv.setText("NA");
            }

            // The close listener is set only inside the data branch, so without data the cross
            // button does nothing.
            crossbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        return view;
    }
}
