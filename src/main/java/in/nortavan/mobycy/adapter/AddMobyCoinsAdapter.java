/*
 * Fills a list view with buyable MobyCoins packages, one row per list element, reusing rows
 * through a ViewHolder kept in the view's tag. Each row shows the coin count and price. Its Buy
 * Now button reports the package to the supplied OnEventListener with the BUY_MOBYCOINS code, and
 * its info icon opens a dialog describing the package.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.MobyCoinsPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.utils.MyDialog;

import java.util.List;

public class AddMobyCoinsAdapter extends BaseAdapter {

    /**
     * Event code sent with every buy click, so the listener can recognise the request.
     */
    public static final int BUY_MOBYCOINS = 0x101;

    private List<MobyCoinsPackage> mobyCoinsPackages;
    private Activity mActivity;
    private Context context;

    private OnEventListener onEventListener;

    /**
     * Shared by all rows and rebuilt on each info click, because the first assignment there
     * overwrites whatever an earlier click left.
     */
    String message = "";

    public AddMobyCoinsAdapter(Activity activity, List<MobyCoinsPackage> mobyCoinsPackages,
                               OnEventListener onEventListener, Context context) {
        this.mActivity = activity;
        this.mobyCoinsPackages = mobyCoinsPackages;
        this.onEventListener = onEventListener;
        this.context = context;
    }

    @Override
    public MobyCoinsPackage getItem(int i) {
        return mobyCoinsPackages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getCount() {
        return mobyCoinsPackages.size();
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        final MobyCoinsPackage mobyCoinsPackage = getItem(i);
        ViewHolder vh = null;
        // getMobyCoins() is reduced to an int here, so the count shown in the row and in the
        // dialog drops any fractional part.
        final Integer mobyCoins = mobyCoinsPackage.getMobyCoins().intValue();
        // A null view means no row is available for reuse, so a new one is inflated and its
        // ViewHolder is stored in the tag. Otherwise the tag from the earlier inflation supplies
        // the child views.
        if(null == view) {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_add_mobycoins, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        }else{
            vh = (ViewHolder) view.getTag();
        }

        // Colour, enabled state and text are reset on every bind because a reused row carries
        // whatever the previous package left.
        vh.mobycoinactionTV.setTextColor(mActivity.getResources().getColor(R.color.white));
        vh.mobycoinactionTV.setEnabled(true);
        vh.mobycoinTV.setText(mobyCoins.toString());
        vh.mobycoinpayTV.setText(mobyCoinsPackage.getAmountPay().toString());

        vh.mobycoinactionTV.setText("Buy Now");
        vh.mobycoinactionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEventListener.onEventListener(AddMobyCoinsAdapter.BUY_MOBYCOINS, mobyCoinsPackage);
            }
        });

        vh.mobycoinsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                message = "<font color='green'><b>" + mobyCoinsPackage.getTitle() + "</b></font> <br/><br/>";
                // The price here uses intValue() while the row uses toString(). For example, 100
                // coins at a pay amount of 50 valid for 30 days yields: Buy 100 MobyCoins in ₹ 50.
                // Valid for 30 day(s) post purchase.
                message += String.format("Buy %s MobyCoins in ₹ %s", mobyCoins.toString(), mobyCoinsPackage.getAmountPay().intValue() + ". ");
                message += "Valid for " + mobyCoinsPackage.getValidity() + " day(s) post purchase.";
                MyDialog.showCommonButtonDialogDismiss(context, message);
            }
        });

        return view;
    }

    public class ViewHolder{
        private ImageView mobycoinsInfo;
        private TextView mobycoinTV;
        private TextView mobycoinpayTV;
        private Button mobycoinactionTV;

        ViewHolder(View itemView) {
            mobycoinsInfo = (ImageView) itemView.findViewById(R.id.mobycoins_info);
            mobycoinTV = itemView.findViewById(R.id.mobycoinTV);
            mobycoinpayTV = itemView.findViewById(R.id.mobycoinpayTV);
            mobycoinactionTV = itemView.findViewById(R.id.mobycoinactionTV);
        }
    }

}
