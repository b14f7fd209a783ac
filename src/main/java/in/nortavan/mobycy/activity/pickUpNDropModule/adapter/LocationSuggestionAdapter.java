/*
 * Binds saved-location rows to a RecyclerView. The caller supplies the list and an optional click
 * listener, onCreateViewHolder inflates row_location_suggestion, and onBindViewHolder fills the
 * two text views and wires the tap for that position.
 */
package in.nortavan.mobycy.activity.pickUpNDropModule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.LocationResult;

import java.util.List;

/**
 * Lists saved (searched) locations: locality over the full address. The caller's list is kept by
 * reference, so its changes show after a notify call. A tap hands the row's location to the
 * listener.
 */
public class LocationSuggestionAdapter extends RecyclerView.Adapter<LocationSuggestionAdapter.ViewHolder> {

    /**
     * Receives the LocationResult of the tapped row.
     */
    public interface OnLocationClickListner {
        void onLocationClick(LocationResult locationResult);
    }

    private final List<LocationResult> locationResultList;
    private final Context context;
    /**
     * Optional and can be set at any time; taps made while it is null are ignored.
     */
    private OnLocationClickListner onLocationClickListner;

    public LocationSuggestionAdapter(List<LocationResult> locationResultList, Context context) {
        this.locationResultList = locationResultList;
        this.context = context;
    }

    public void setOnLocationClickListner(OnLocationClickListner onLocationClickListner) {
        this.onLocationClickListner = onLocationClickListner;
    }

    /**
     * Holds the two text views so that binding a recycled row does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView locality, address;

        ViewHolder(View view) {
            super(view);
            locality = view.findViewById(R.id.suggestionLocality);
            address = view.findViewById(R.id.suggestionAddress);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_location_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes the shared list directly, so any change to that list must be followed
        // by a notify call before rows are bound again.
        LocationResult locationResult = locationResultList.get(position);
        // Without a locality the address alone is shown.
        holder.locality.setVisibility(TextUtils.isEmpty(locationResult.getLocality()) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden, so a recycled row never keeps a previous
        // locality.
        holder.locality.setText(locationResult.getLocality());
        holder.address.setText(locationResult.getAddress());
        // The lambda captures this row's item, so a later tap reports the location bound here
        // rather than one read again by position.
        holder.itemView.setOnClickListener(v -> {
            if (onLocationClickListner != null) onLocationClickListner.onLocationClick(locationResult);
        });
    }

    @Override
    public int getItemCount() {
        return locationResultList.size();
    }
}
