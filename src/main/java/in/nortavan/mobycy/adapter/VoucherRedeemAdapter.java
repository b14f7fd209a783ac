/*
 * Lists vouchers and shows each row in one of three states. A row is redeemed when its status is
 * true, expired when today is past its valid-to day, and active otherwise. Only active rows show a
 * redeem button and a copy icon. The redeem button sends REDEEM_VOUCHER with the voucher to the
 * listener. The copy icon puts the voucher code on the clipboard and shows a snackbar.
 */
package in.nortavan.mobycy.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Voucher;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VoucherRedeemAdapter extends RecyclerView.Adapter<VoucherRedeemAdapter.MyViewHolder> {
    /**
     * The event code handed to onEventListener along with the voucher when a redeem button is
     * tapped.
     */
    public static final int REDEEM_VOUCHER = 0b0000_0001_0000_0001;

    /**
     * Used for colors, the clipboard service and the snackbar.
     */
    private Activity mActivity;
    /**
     * These two are set only inside the copy click handler, and each tap sets them again.
     */
    private ClipboardManager myClipboard;
    private ClipData myClip;


    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mobycoinsTV, voucherTV, voucherDetailTV, voucherTimeTV, voucherStatusTV;
        ImageView copyTV;
        Button voucherActionTV;

        MyViewHolder(View view){
            super(view);
            mobycoinsTV = view.findViewById(R.id.mobycoinsVoucherTV);
            voucherTV = view.findViewById(R.id.voucherTV);
            voucherDetailTV = view.findViewById(R.id.voucherDetailTV);
            voucherTimeTV = view.findViewById(R.id.voucherTimeTV);
            voucherStatusTV = view.findViewById(R.id.voucherStatusTV);
            copyTV = view.findViewById(R.id.copyTV);
            voucherActionTV = view.findViewById(R.id.voucherActionTV);
        }
    }

    private List<Voucher> vouchers;
    private OnEventListener onEventListener;

    public VoucherRedeemAdapter(Activity mActivity, List<Voucher> vouchers, OnEventListener onEventListener) {
        this.mActivity = mActivity;
        this.vouchers = vouchers;
        this.onEventListener = onEventListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_voucher, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the two click listeners below can capture this voucher.
        final Voucher voucher = vouchers.get(position);
        int mobycoins = voucher.getMobyCoins();
        holder.mobycoinsTV.setText(mobycoins + " MobyCoins");
        holder.voucherTV.setText("Code: " + voucher.getVoucherCode());
        Date d1 = null, d2 = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d1 = simpleDateFormat.parse(voucher.getValidTo());
            d2 = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Redeemed is checked first, so a redeemed voucher shows "Redeemed" even after its
        // valid-to day.
        if(voucher.isStatus()){
            // Each branch sets the visibility of the action button, the status text and the copy
            // icon, so a recycled holder does not keep another state's layout.
            holder.voucherActionTV.setVisibility(View.GONE);
            holder.voucherStatusTV.setVisibility(View.VISIBLE);
            holder.copyTV.setVisibility(View.GONE);
            holder.voucherStatusTV.setTextColor(mActivity.getResources().getColor(R.color.colorPrimaryDark) );
            holder.voucherStatusTV.setText("Redeemed");
            holder.voucherDetailTV.setText("You got " + mobycoins + " MobyCoins.");
            // A null redeem time clears the time line. Otherwise DateTime.getDateFromUTC reformats
            // it to "dd MMM yyyy, HH:mm:ss".
            if(voucher.getRedeemTime() == null) {
                holder.voucherTimeTV.setText("");
            }
            else{
                try {
                    String rTime = DateTime.getDateFromUTC(voucher.getRedeemTime(), "yyyy-MM-dd HH:mm:ss","dd MMM yyyy, HH:mm:ss");
                    holder.voucherTimeTV.setText(String.format("Redeemed on %s", rTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        else if(!voucher.isStatus() && d1 != null && d2 != null && d2.getTime() > d1.getTime()){
            holder.voucherActionTV.setVisibility(View.GONE);
            holder.voucherStatusTV.setVisibility(View.VISIBLE);
            holder.copyTV.setVisibility(View.GONE);
            holder.voucherStatusTV.setTextColor(mActivity.getResources().getColor(R.color.red_color) );
            holder.voucherStatusTV.setText("Expired");
            holder.voucherDetailTV.setText("Your voucher expired.");
            try {
                // Reformats the date-only validTo into "dd MMM yyyy" for the expiry line.
                String expiredTime = DateTime.getDateFromUTC(voucher.getValidTo(), "yyyy-MM-dd", "dd MMM yyyy");
                holder.voucherTimeTV.setText(String.format("Expired on %s", expiredTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        else {
            holder.voucherActionTV.setVisibility(View.VISIBLE);
            holder.voucherStatusTV.setVisibility(View.GONE);
            holder.copyTV.setVisibility(View.VISIBLE);
            holder.voucherDetailTV.setText("You get " + mobycoins + " MobyCoins.");
            try {
                // Both times must parse; a ParseException from either skips setting the time line.
                String createTime = DateTime.getDateFromUTC(voucher.getCreatedTime(), "yyyy-MM-dd HH:mm:ss","dd MMM yyyy, HH:mm:ss");
                String expiredTime = DateTime.getDateFromUTC(voucher.getValidTo(), "yyyy-MM-dd", "dd MMM yyyy");
                holder.voucherTimeTV.setText("Bought on " + createTime + "\nvalid till " + expiredTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Click listeners are attached only in this active state; in the other two states both
            // controls are hidden.
            holder.voucherActionTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEventListener.onEventListener(REDEEM_VOUCHER, voucher);
                }
            });
            holder.copyTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The clipboard manager is fetched on each tap, and the clip is plain text
                    // labelled "text" that holds the voucher code.
                    myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    String copiedCode = voucher.getVoucherCode();
                    myClip = ClipData.newPlainText("text", copiedCode);
                    myClipboard.setPrimaryClip(myClip);
                    NortavanUtils.showSnackBar(mActivity, "Code Copied");
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One row per voucher in the caller's list.
        return vouchers.size();
    }
}
