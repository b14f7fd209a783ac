/*
 * Lists available coupon codes with their descriptions. Tapping a row fills in and applies that
 * code on the ApplyCouponActivity screen. At click time the stored context is cast to
 * ApplyCouponActivity to reach its couponCodeET field and applyButton. Any exception from that
 * step, including a failed cast, is caught and only printed.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.activity.ApplyCouponActivity;
import in.nortavan.mobycy.dto.Coupon;

import java.util.List;

public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeHolder>
{
    /**
     * Must be an ApplyCouponActivity for row taps to have any effect.
     */
    Context mContext;
    private List<Coupon> couponList;

    public PromoCodeAdapter(Context context, List<Coupon> couponList) {
        this.mContext = context;
        this.couponList = couponList;
    }

    @Override
    public PromoCodeHolder onCreateViewHolder(ViewGroup parent, int i) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.available_promocodes_item, parent, false);

        return new PromoCodeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PromoCodeHolder holder, final int position) {


        // Null coupons are skipped, leaving the row's views unbound.
        if(couponList.get(position) != null){

            holder.tvTitle.setText(couponList.get(position).getCouponCode());
            holder.tvDescription.setText(couponList.get(position).getDescription());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Fill in and apply the selected code unless it is already entered
                        if(!((ApplyCouponActivity)mContext).couponCodeET.getText().toString().equals(couponList.get(position).getCouponCode())){

                            ((ApplyCouponActivity)mContext).couponCodeET.setText(couponList.get(position).getCouponCode());
                            ((ApplyCouponActivity) mContext).applyButton.performClick();

                        }




                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



        }


    }

    @Override
    public int getItemCount() {
        // The list must be non-null because its size is read directly.
        return couponList.size();
    }

    class PromoCodeHolder extends RecyclerView.ViewHolder
    {
        private TextView tvTitle,tvDescription;


        public PromoCodeHolder(View itemView)
        {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);

        }
    }
}
