/*
 * Shows a list of orders as cards in a RecyclerView and reports taps on a card. setList swaps in a
 * new list and redraws all rows. onCreateViewHolder inflates a row whose holder binds its views
 * and attaches the card click handler, and onBindViewHolder copies one order's id, item count,
 * statuses, address and amount into those views. The holder is an inner class, so its click
 * handler reads the adapter's current list and listener at click time.
 */
package in.nortavan.ecom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;
import in.nortavan.ecom.model.Order;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.MyViewHolder>{

    /**
     * Starts empty so getItemCount returns 0 before setList is called; setList then stores the
     * caller's list reference itself.
     */
    private List<Order> orderList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context appContext;

    public OrderHistoryAdapter(Context context){
        this.appContext = context;
    }

    public void setList(List<Order> orderList){
        this.orderList = orderList;
        notifyDataSetChanged();
    }

    /**
     * Can be set or replaced at any time; clicks made while it is null are ignored.
     */
    public void setClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public OrderHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_orders, parent, false);
        return new OrderHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryAdapter.MyViewHolder holder, int position) {
        Order order = orderList.get(position);
        // Shows at most two decimals and drops trailing zeros, so 1250.5 shows as 1250.5 and
        // 1250.0 as 1250; the digit symbols follow the default locale.
        DecimalFormat formatter = new DecimalFormat("#.##");
        // Locale.US keeps the number in ASCII digits, and %d needs an integral id and count.
        holder.orderIdTextView.setText(String.format(Locale.US, "ORDER ID #%d", order.getEcomOrdId()));
        holder.itemCountTextView.setText(String.format(Locale.US, "%d ITEMS", order.getQty()));
        holder.deliveryStatusLabelTextView.setText("Delivery Status");
        holder.deliveryStatusDetailTextView.setText(order.getOrderStatusText());
        holder.addressTextView.setText(order.getAddress());
        holder.amountTextView.setText(String.format("%s %s", appContext.getResources().getString(R.string.Rs),
                formatter.format(order.getFinalAmount())));
        holder.paymentStatusTextView.setText(String.format("Payment %s", order.getPaymentStatusText()));
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }


    public interface OnItemClickListener{
        void onOrderCLick(int position, Order order);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.cardView)
        MaterialCardView cardView;

        @BindView(R.id.textViewOrderId)
        TextView orderIdTextView;

        @BindView(R.id.textViewItemCount)
        TextView itemCountTextView;

        @BindView(R.id.textViewDeliveryStatusLabel)
        TextView deliveryStatusLabelTextView;

        @BindView(R.id.textViewDeliveryStatusDetail)
        TextView deliveryStatusDetailTextView;

        @BindView(R.id.textViewAddress)
        TextView addressTextView;

        @BindView(R.id.textViewAmount)
        TextView amountTextView;

        @BindView(R.id.textViewPaymentStatus)
        TextView paymentStatusTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            cardView.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                // NO_POSITION (-1) comes back when the row no longer maps to an item, so the guard
                // keeps get from being called with -1.
                if(adapterPosition != RecyclerView.NO_POSITION && onItemClickListener != null){
                    onItemClickListener.onOrderCLick(adapterPosition, orderList.get(adapterPosition));
                }
            });
        }
    }
}
