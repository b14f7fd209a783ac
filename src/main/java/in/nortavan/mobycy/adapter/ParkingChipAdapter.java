/*
 * Shows each Parking in a list as a chip labelled with its parking area name. The list comes only
 * through the constructor and is read on every bind and count. Changes the caller makes to that
 * list appear once the adapter is notified.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Parking;

import java.util.ArrayList;

public class ParkingChipAdapter extends RecyclerView.Adapter<ParkingChipAdapter.ParkingChipHolder>  {
    private ArrayList<Parking> parkingList = new ArrayList<>();
    Context mContext;

    /**
     * The passed list replaces the empty default, so the caller and the adapter share the same
     * ArrayList.
     */
    public ParkingChipAdapter(Context context, ArrayList<Parking> qrList){
        mContext = context;
        parkingList = qrList;
    }

    @Override
    public ParkingChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parkingchip_item, parent,false);
        return new ParkingChipHolder(view);
    }

    @Override
    public void onBindViewHolder(ParkingChipHolder holder, int position) {
      // A null entry leaves the row's text untouched, so a recycled row keeps the name it showed
      // before.
      if(parkingList.get(position) != null){
          holder.parkingtv.setText(parkingList.get(position).getParkingAreaName());
      }
    }

    @Override
    public int getItemCount() {
        return parkingList.size();
    }

    class ParkingChipHolder extends RecyclerView.ViewHolder{
        private TextView parkingtv;

        public ParkingChipHolder(View itemView) {
            super(itemView);
            parkingtv = itemView.findViewById(R.id.parking_tv);

        }
    }
}
