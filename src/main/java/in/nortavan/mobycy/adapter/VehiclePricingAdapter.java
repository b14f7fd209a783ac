/*
 * Builds one card per vehicle type, with a name, a picture and an estimated price range for a
 * given distance. The constructor drops rate cards of types 5, 6, 8 and 10 and keeps the rest
 * paired by index with their unlock charges. onBindViewHolder maps each type to a label, an image
 * and a speed factor. It then turns the distance, speed factor, rate-card time and final amount,
 * plus the unlock charge, into a whole-number range.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.nortavan.R;
import in.nortavan.mobycy.dto.RateCard;
import in.nortavan.mobycy.dto.UnlockCharge;

import java.util.ArrayList;

public class VehiclePricingAdapter extends RecyclerView.Adapter<VehiclePricingAdapter.VehiclePricingHolder> {
    /**
     * Parallel lists: index i in both belongs to the same vehicle, so they must only grow
     * together, as the constructor does.
     */
    ArrayList<RateCard> mRateCardList = new ArrayList<>();
    ArrayList<UnlockCharge> mUnlockChargeList = new ArrayList<>();
    Context mContext;
    /**
     * All rows share speedFactor, and each bind overwrites it before using it, so the initial 25
     * never reaches a price. mDistance is fixed at construction.
     */
    double speedFactor = 25, mDistance;
    int mWidth;

    public VehiclePricingAdapter(Context context, ArrayList<RateCard> rc, ArrayList<UnlockCharge> uc, double distance, int width) {
        // rc and uc must be index-aligned, and uc must be at least as long as rc, because
        // uc.get(i) is read for each kept i. For example, with types [0, 5, 2] the kept lists hold
        // entries 0 and 2 of both.
        for(int i=0; i<rc.size(); i++){
            int vehicleType = rc.get(i).getVehicleType();
            if(vehicleType==5 || vehicleType==6 || vehicleType==8 || vehicleType==10){
                continue;
            }else{
                mRateCardList.add(rc.get(i));
                mUnlockChargeList.add(uc.get(i));
            }
        }
        mContext = context;
        mDistance = distance;
        mWidth = width;
    }

    @NonNull
    @Override
    public VehiclePricingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehiclepricing_item, parent, false);
        // Every item is forced to the width passed in, overriding the layout's own width.
        // getLayoutParams is non-null here because inflate was given the parent.
        view.getLayoutParams().width = mWidth;
        return new VehiclePricingAdapter.VehiclePricingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VehiclePricingHolder holder, int position) {
        // A row whose rate card or unlock charge is null is not rebound and keeps its previous
        // content.
        if (mRateCardList.get(position) != null && mUnlockChargeList.get(position) != null) {
            // Unknown types fall into default, which still sets a label, an image and a speed
            // factor. Types 11 to 14 reuse the zypp4 picture.
            switch (mRateCardList.get(position).getVehicleType()) {
                case 0:
                    holder.vehcleName.setText("Cycle");
                    holder.vehicleIV.setImageResource(R.drawable.cycle_pricing_image);
                    speedFactor = 15;
                    break;
                case 1:
                    holder.vehcleName.setText("E-Cycle");
                    holder.vehicleIV.setImageResource(R.drawable.ecycle_pricing_image);
                    speedFactor = 17;
                    break;
                case 2:
                    holder.vehcleName.setText("Scooter");
                    holder.vehicleIV.setImageResource(R.drawable.scooter_pricing_image);
                    speedFactor = 19;
                    break;
                case 3:
                    holder.vehcleName.setText("Zypp");
                    holder.vehicleIV.setImageResource(R.drawable.zypp_pricing);
                    speedFactor = 20;
                    break;
                case 4:
                    holder.vehcleName.setText("Zypp-2");
                    holder.vehicleIV.setImageResource(R.drawable.zypp2_pricing);
                    speedFactor = 25;
                    break;
                case 7:
                    holder.vehcleName.setText("Zypp-3");
                    holder.vehicleIV.setImageResource(R.drawable.zypp3_pricing);
                    speedFactor = 25;
                    break;
                case 9:
                    holder.vehcleName.setText("Zypp-4");
                    holder.vehicleIV.setImageResource(R.drawable.zypp4_pricing);
                    speedFactor = 25;
                    break;
                case 11:
                    holder.vehcleName.setText("Zypp-Muscle");
                    holder.vehicleIV.setImageResource(R.drawable.zypp4_pricing);
                    speedFactor = 25;
                    break;
                case 12:
                    holder.vehcleName.setText("Zypp-Power");
                    holder.vehicleIV.setImageResource(R.drawable.zypp4_pricing);
                    speedFactor = 25;
                    break;
                case 13:
                    holder.vehcleName.setText("Zypp-Titan");
                    holder.vehicleIV.setImageResource(R.drawable.zypp4_pricing);
                    speedFactor = 25;
                    break;
                case 14:
                    holder.vehcleName.setText("Zypp-Beast");
                    holder.vehicleIV.setImageResource(R.drawable.zypp4_pricing);
                    speedFactor = 25;
                    break;
                default:
                    holder.vehcleName.setText("Zypp New");
                    holder.vehicleIV.setImageResource(R.drawable.default_pricing_image);
                    speedFactor = 25;
            }
            // The distance is divided by the speed factor and the rate-card time, rounded up to
            // whole blocks, and each block is charged the final amount. Example: distance 31,
            // speedFactor 15 and time 1 give about 2.07, rounded up to 3 blocks. With a final
            // amount of 10 and an unlock amount of 5, the price is ceil(5 + 30) = 35.
            int price = (int)Math.ceil(mUnlockChargeList.get(position).getAmount() +
                    ((Math.ceil(mDistance/speedFactor/mRateCardList.get(position).getTime()))*mRateCardList.get(position).getFinalAmount()));
            // The range always spans 10 above the computed price, so 35 shows "(35-45)".
            holder.price.setText(String.format("(%d-%d)", price, price + 10));
        }
    }

    @Override
    public int getItemCount() {
        return mRateCardList.size();
    }

    /**
     * Looks up the three views once per holder, so binding only sets their content.
     */
    class VehiclePricingHolder extends RecyclerView.ViewHolder{
        ImageView vehicleIV;
        TextView vehcleName, price;
        public VehiclePricingHolder(View itemView) {
            super(itemView);
            vehicleIV = itemView.findViewById(R.id.vehicle_iv);
            vehcleName = itemView.findViewById(R.id.vehicleType_tv);
            price = itemView.findViewById(R.id.vehicle_pricing_tv);
        }
    }
}
