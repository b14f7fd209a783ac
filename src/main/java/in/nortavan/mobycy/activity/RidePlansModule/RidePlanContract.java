/*
 * Pairs the pricing request on the presenter with the view callback that receives the fetched
 * list.
 */
package in.nortavan.mobycy.activity.RidePlansModule;

import in.nortavan.mobycy.dto.VehiclePricing;

import java.util.List;

public interface RidePlanContract {
    interface Presenter{
        void getVehiclePricing();
    }
    interface View{
        void onVehiclePricingFetched(List<VehiclePricing> vehiclePricingList);
    }
}
