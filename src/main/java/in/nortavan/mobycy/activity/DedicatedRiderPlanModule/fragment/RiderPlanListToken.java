/*
 * Gson TypeToken subclass whose generic superclass records ArrayList<RiderPlan>, so getType()
 * gives the selection fragment the exact list type for parsing its JSON plan list.
 */
package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.fragment;

import com.google.gson.reflect.TypeToken;

import in.nortavan.mobycy.activity.DedicatedRiderPlanModule.response.RiderPlan;

import java.util.ArrayList;

class RiderPlanListToken extends TypeToken<ArrayList<RiderPlan>> {
    final SelectDedicatedRiderFragment fragment;

    RiderPlanListToken(final SelectDedicatedRiderFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
