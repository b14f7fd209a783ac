/*
 * Shows a fixed three-card list whose card tints depend on a mode string given to the constructor,
 * "rewards" or "premium", compared without regard to case. In rewards mode, a tap on a card
 * reports its position to the registered listener. Premium mode sets no click handler, and any
 * other mode leaves the cards untinted.
 */
package in.nortavan.mobycy.activity.HomeScreenModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import in.nortavan.R;

public class RewardsAdapter extends RecyclerView.Adapter<RewardsAdapter.MyViewHolder> {
    private Context context;
    /**
     * A null mode makes onBindViewHolder throw, because equalsIgnoreCase is called on it.
     */
    String from;
    /**
     * In rewards mode this must be set before a card is tapped, because the click lambda calls it
     * without a null check.
     */
    public void setOnRewardItemClickListener(RewardsAdapter.OnRewardItemClickListener onRewardItemClickListener) {
        this.mOnRewardItemClickListener = onRewardItemClickListener;
    }
    private OnRewardItemClickListener mOnRewardItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private MaterialCardView rewardscard;

        public MyViewHolder(View view) {
            super(view);
            rewardscard = view.findViewById(R.id.rewardscard);


        }
    }

    public RewardsAdapter(Context context,String from) {
        this.context = context;
        this.from=from;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rewardsadapter_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //*************rewards logic
        if(from.equalsIgnoreCase("rewards"))
        {

            // Positions 0 to 2 each get their own tint, and getItemCount returns 3, so every card
            // is covered.
            if(position==0)
            {
                holder.rewardscard.setBackgroundTintList(context.getResources().getColorStateList(R.color.lightpale));
            }
            else if(position==1)
            {
                holder.rewardscard.setBackgroundTintList(context.getResources().getColorStateList(R.color.lightskyblue));
            }
            else if(position==2)
            {
                holder.rewardscard.setBackgroundTintList(context.getResources().getColorStateList(R.color.lightyellow));
            }
            // The position is captured at bind time. With a fixed list of three it stays valid.
            holder.rewardscard.setOnClickListener(v -> mOnRewardItemClickListener.onRewardClick(position));
        }


        //************premium logic
        else if(from.equalsIgnoreCase("premium"))
        {
            if(position==0)
            {
                holder.rewardscard.setBackgroundTintList(context.getResources().getColorStateList(R.color.lightyellow));
            }
            else if(position==1)
            {
                holder.rewardscard.setBackgroundTintList(context.getResources().getColorStateList(R.color.lightred));
            }
            else if(position==2)
            {
                holder.rewardscard.setBackgroundTintList(context.getResources().getColorStateList(R.color.lightgreen));

            }

        }


    }




    @Override
    public int getItemCount() {
        // The count is fixed and not backed by any data, and it matches the three tint branches in
        // each mode.
        return 3;
    }


    public interface OnRewardItemClickListener {
        void onRewardClick(int position);
    }

}
