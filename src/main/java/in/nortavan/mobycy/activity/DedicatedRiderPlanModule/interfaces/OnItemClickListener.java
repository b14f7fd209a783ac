package in.nortavan.mobycy.activity.DedicatedRiderPlanModule.interfaces;

/**
 * Item click callback that passes the position and a string argument.
 */
public interface OnItemClickListener {
    void onItemClick(int position,String changed);
}
