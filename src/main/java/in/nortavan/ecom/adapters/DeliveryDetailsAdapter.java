/*
 * Lists delivery addresses in a RecyclerView after a fixed add row. Position 0 is always the add
 * row, and positions 1 and up map to list index position - 1. Tapping the add row, an edit button
 * or a Deliver here button calls the matching OnClickListener method. An address is passed with
 * the edit and Deliver here taps. mode only decides whether Deliver here is shown.
 */
package in.nortavan.ecom.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.ecom.model.DeliveryDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved delivery addresses, under an "add a new address" row. Each address can be edited; in
 * MODE_SELECT it also has a "Deliver here" button.
 */
public class DeliveryDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared only against MODE_SELECT; any other value hides the Deliver here button.
     */
    public static final int MODE_MANAGE = 0;
    public static final int MODE_SELECT = 1;

    private static final int VIEW_TYPE_ADD = 0;
    private static final int VIEW_TYPE_ADDRESS = 1;

    /**
     * Used to format the mobile number label in onBindViewHolder.
     */
    private final Context appContext;
    private final int mode;
    private List<DeliveryDetail> deliveryDetailList = new ArrayList<>();
    private OnClickListener onClickListener;

    public DeliveryDetailsAdapter(Context context, int mode) {
        this.appContext = context;
        this.mode = mode;
    }

    public void setList(List<DeliveryDetail> deliveryDetailList) {
        // A null list counts as empty, which leaves just the add row.
        this.deliveryDetailList = deliveryDetailList != null ? deliveryDetailList : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the add row even when the address list is empty.
        return position == 0 ? VIEW_TYPE_ADD : VIEW_TYPE_ADDRESS;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_ADD) {
            View view = inflater.inflate(R.layout.list_item_add_delivery_detail, parent, false);
            // The add row carries no data, so its click handler is set once at creation; it checks
            // for a listener at tap time, so a listener set later still works.
            view.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onAddAddressClick();
                }
            });
            // The add row is never bound, so a plain anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return new AddressViewHolder(inflater.inflate(R.layout.list_item_delivery_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add row has nothing to bind.
        if (!(holder instanceof AddressViewHolder)) {
            return;
        }
        AddressViewHolder addressHolder = (AddressViewHolder) holder;
        // Shifts past the add row: adapter position 3 shows list item 2.
        DeliveryDetail detail = deliveryDetailList.get(position - 1);
        addressHolder.nameTextView.setText(detail.getName());
        // With addr "A", area "B", an empty landmark, city "C", state "D" and pincode 111, this
        // gives "A, B, C, D - 111". A null or empty landmark and its comma are left out.
        StringBuilder address = new StringBuilder(detail.getAddr()).append(", ").append(detail.getArea());
        if (!TextUtils.isEmpty(detail.getLandmark())) {
            address.append(", ").append(detail.getLandmark());
        }
        address.append(", ").append(detail.getCity()).append(", ").append(detail.getState()).append(" - ").append(detail.getPincode());
        addressHolder.addressTextView.setText(address);
        addressHolder.mobileTextView.setText(appContext.getString(R.string.shop_mobile_label, detail.getMobile()));
        addressHolder.deliverHereButton.setVisibility(mode == MODE_SELECT ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add row.
        return deliveryDetailList.size() + 1;
    }

    public interface OnClickListener {
        void onAddAddressClick();

        void onEditAddressClick(DeliveryDetail deliveryDetail);

        void onDeliverHereClick(DeliveryDetail deliveryDetail);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        final TextView nameTextView;
        final TextView addressTextView;
        final TextView mobileTextView;
        final Button deliverHereButton;

        AddressViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.textViewName);
            addressTextView = itemView.findViewById(R.id.textViewAddress);
            mobileTextView = itemView.findViewById(R.id.textViewMobile);
            deliverHereButton = itemView.findViewById(R.id.buttonDeliverHere);
            // The position is read at tap time so a recycled holder reports the row it shows now.
            // NO_POSITION, which occurs during a pending data change, is ignored.
            itemView.findViewById(R.id.buttonEditAddress).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onClickListener != null) {
                    // Subtracts 1 to skip the add row, matching onBindViewHolder.
                    onClickListener.onEditAddressClick(deliveryDetailList.get(position - 1));
                }
            });
            deliverHereButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onClickListener != null) {
                    onClickListener.onDeliverHereClick(deliveryDetailList.get(position - 1));
                }
            });
        }
    }
}
