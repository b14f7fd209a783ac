/*
 * Shows one TextView per variant string. Only the row at selectedPosition is marked selected. A
 * tap stores the tapped position and rebinds every row so the marking moves to the tapped row. It
 * then reports the variant to the listener, if one is set.
 */
package in.nortavan.ecom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One chip per variant (e.g. a size). A tap marks the chip selected and reports the variant.
 */
public class VariantPickerAdapter extends RecyclerView.Adapter<VariantPickerAdapter.MyViewHolder> {

    private List<String> variants = new ArrayList<>();
    private OnClickListener onClickListener;
    /**
     * NO_POSITION means no variant is selected yet.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    public void setList(List<String> variants) {
        this.variants = variants != null ? variants : new ArrayList<>();
        // Cleared on each new list so an index from the old list does not mark a row in the new
        // one.
        selectedPosition = RecyclerView.NO_POSITION;
        notifyDataSetChanged();
    }

    public void setClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_variant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.variantTextView.setText(variants.get(position));
        // setSelected is called on every bind, so a recycled view that was selected for another
        // row is cleared here.
        holder.variantTextView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    public interface OnClickListener {
        void onVariantClick(String variant);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView variantTextView;

        MyViewHolder(View itemView) {
            super(itemView);
            variantTextView = itemView.findViewById(R.id.textViewVariant);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Tapping the selected chip again keeps it selected and reports it again; there is
                // no deselect.
                selectedPosition = position;
                // A full rebind clears the selected state of the chip tapped before.
                notifyDataSetChanged();
                if (onClickListener != null) {
                    onClickListener.onVariantClick(variants.get(position));
                }
            });
        }
    }
}
