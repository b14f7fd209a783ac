/*
 * Shows the user's carbon-coin balance and two horizontal reward lists inside HomeScreenActivity.
 * onCreateView inflates the layout and sets up both adapters. onViewCreated then observes the
 * activity-scoped HomeScreenActivityViewModel to keep the balance text current, and onResume sets
 * the host activity's toolbar buttons.
 */
package in.nortavan.mobycy.activity.HomeScreenModule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.nortavan.R;
import in.nortavan.mobycy.activity.HomeScreenModule.adapter.RewardsAdapter;
import in.nortavan.mobycy.activity.HomeScreenModule.viewmodel.HomeScreenActivityViewModel;

public class CarbonCoinFragment extends Fragment implements RewardsAdapter.OnRewardItemClickListener
{
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.rewardsrecyclerView)
    RecyclerView rewardsrecyclerView;

    @BindView(R.id.premiumstorerecyclerView)
    RecyclerView premiumstorerecyclerView;

    @BindView(R.id.availablecoinstext)
    TextView availablecoinstext;

    private RewardsAdapter adapter;
    private RewardsAdapter adapterPremium;
    private HomeScreenActivityViewModel homeScreenActivityViewModel;

    /**
     * Casts the host to HomeScreenActivity, so this fragment throws ClassCastException under any
     * other activity; the same holds in onResume.
     */
    @OnClick({R.id.imageViewBack})
    void onBackButtonClicked(){
        ((HomeScreenActivity) requireActivity()).onBackPressed();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.carboncoinfrag, container, false);

        // Must run right after inflation and before the RecyclerViews below are touched, because
        // it fills those fields from the inflated view.
        ButterKnife.bind(this,view);

        // One adapter class serves both lists, told apart by the mode string. Only this rewards
        // list gets the click listener, so taps in the premium list are not reported to this
        // fragment.
        adapter = new RewardsAdapter(requireActivity(),"rewards");
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        rewardsrecyclerView.setLayoutManager(manager);
        rewardsrecyclerView.setItemAnimator(new DefaultItemAnimator());
        rewardsrecyclerView.setAdapter(adapter);
        adapter.setOnRewardItemClickListener(this);

        adapterPremium = new RewardsAdapter(requireActivity(),"premium");
        LinearLayoutManager managerpremium = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        premiumstorerecyclerView.setLayoutManager(managerpremium);
        premiumstorerecyclerView.setItemAnimator(new DefaultItemAnimator());
        premiumstorerecyclerView.setAdapter(adapterPremium);

        return view;
    }

    @Override
    public void onRewardClick(int pos) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows zero until the view model delivers carbon info.
        availablecoinstext.setText("0");
        // Scoped to the activity, so this fragment shares the same instance, and its carbon info,
        // with the activity and its other fragments.
        homeScreenActivityViewModel = ViewModelProviders.of(requireActivity()).get(HomeScreenActivityViewModel.class);

        // Tied to the view lifecycle, so updates stop when the view is destroyed and the bound
        // TextView is not touched after that.
        homeScreenActivityViewModel.getCarbonInfoLiveData().observe(getViewLifecycleOwner(), userCarbonInfo -> {
            if (userCarbonInfo != null) {
                if(userCarbonInfo.getCarbonCoins() != null){
                    // Two decimals in the default locale: 12.5 coins shows as 12.50. A null info
                    // object leaves the text as it was, while a null coin count resets it to 0.
                    availablecoinstext.setText(String.format("%.2f",userCarbonInfo.getCarbonCoins()));
                }else{
                    availablecoinstext.setText("0");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeScreenActivity) requireActivity()).setMenuButtonVisibility(true);
        ((HomeScreenActivity)requireActivity()).hideunhideMenuButton(true);
        ((HomeScreenActivity)requireActivity()).hideNotificationButton(true);
    }
}
