/*
 * Shows one page of a banner pager: a local drawable or a remote banner image, chosen by the page
 * number in the arguments. Local resource ids come from Constants.ADDITIONAL_DATA and remote
 * Banner objects from Constants.SUB_DATA. When HomeEveryTimePopUpActivity hosts it, tapping the
 * image opens an activity picked by the banner's caption. Under other hosts the image has no click
 * action.
 */
package in.nortavan.mobycy.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.activity.AllPlansActivity;
import in.nortavan.mobycy.activity.FaqActivity;
import in.nortavan.mobycy.activity.FreeRidesActivity;
import in.nortavan.mobycy.activity.HomeEveryTimePopUpActivity;
import in.nortavan.mobycy.activity.LeaderBoard;
import in.nortavan.mobycy.activity.MobycoinsWalletActivity;
import in.nortavan.mobycy.activity.PaymentOptionActivity;
import in.nortavan.mobycy.activity.RidesHistoryActivity;
import in.nortavan.mobycy.activity.SecondaryKYCActivity;
import in.nortavan.mobycy.activity.SecondaryKycCorporateActivity;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.LoginData;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.utils.NortavanUtils;

public class HomePopupFragment extends Fragment {
    /**
     * Zero-based page index across the local banners followed by the remote banners.
     */
    private int pageNo;
    private int[] resBanners;
    private Banner[] banners;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pageNo reads 0 when the arguments lack "DATA".
        pageNo = getArguments().getInt("DATA");
        // resBanners is assigned only when this key is present.
        if(getArguments().containsKey(Constants.ADDITIONAL_DATA))
            resBanners = getArguments().getIntArray(Constants.ADDITIONAL_DATA);
        banners = (Banner[])getArguments().getSerializable(Constants.SUB_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_pop_up_fragment_layout, container, false);
        ImageView pageIV = view.findViewById(R.id.homePopUpIV);
        // Local resource banners come first, remote banners follow
        if(pageNo<resBanners.length){
            // For pages below the local count the drawable is set directly, with no network load.
            pageIV.setImageResource(resBanners[pageNo]);
        }
        else {
            // The remote index subtracts the local count: with 2 local banners, page 3 shows
            // banners[1], loaded from Constants.FILE_URL plus its file id; the two branches differ
            // only in the placeholder.
            if((Activity)getContext() instanceof HomeEveryTimePopUpActivity)
                ImageLoader.getInstance().displayImage(Constants.FILE_URL+banners[pageNo-resBanners.length].getFileId(),pageIV, NortavanImage.getInstance().getDisplayImageOption(getActivity(), R.mipmap.default_placeholder));
            else
                ImageLoader.getInstance().displayImage(Constants.FILE_URL+banners[pageNo-resBanners.length].getFileId(),pageIV, NortavanImage.getInstance().getDisplayImageOption(getActivity(), R.mipmap.default_placeholder_howto));
        }
        if((Activity)getContext() instanceof HomeEveryTimePopUpActivity) {
            pageIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null caption makes the tap do nothing, and any caption not matched by a
                    // case below is also ignored.
                    if(banners[pageNo-resBanners.length].getCaption()!=null) {

                        // String switch matching is exact and case-sensitive, so "kyc" or "Plans "
                        // would match no case.
                        switch (banners[pageNo-resBanners.length].getCaption()) {
                            case "KYC":
                                LoginData loginData = (LoginData) NortavanUtils.getInstance().getObjectFromSharedPreference(getContext(), Constants.LOGIN_DATA, LoginData.class);
                                // The role falls back to ROLE_USER when no login data or authority
                                // is stored; only ROLE_USER opens SecondaryKYCActivity, and any
                                // other role opens SecondaryKycCorporateActivity.
                                String authority = loginData != null && loginData.getAuthority() != null ? loginData.getAuthority() : "ROLE_USER";
                                Intent intent = new Intent(getContext(), authority.equals("ROLE_USER") ? SecondaryKYCActivity.class : SecondaryKycCorporateActivity.class);
                                getContext().startActivity(intent);
                                break;
                            // The "URL" caption opens FaqActivity rather than loading any address.
                            case "URL":
                                // intent was declared in the KYC case, but its scope is the whole
                                // switch block, so the later cases assign it without declaring it
                                // again.
                                intent = new Intent(getContext(), FaqActivity.class);
                                getContext().startActivity(intent);
                                break;
                            case "Your Rides":
                                intent = new Intent(getContext(), RidesHistoryActivity.class);
                                getContext().startActivity(intent);
                                break;
                            case "Plans":
                                intent = new Intent(getContext(), AllPlansActivity.class);
                                getContext().startActivity(intent);
                                break;
                            case "Free Rides":
                                intent = new Intent(getContext(), FreeRidesActivity.class);
                                getContext().startActivity(intent);
                                break;
                            case "MobyCoins":
                                intent = new Intent(getContext(), MobycoinsWalletActivity.class);
                                getContext().startActivity(intent);
                                break;
                            case "Leaderboard":
                                intent = new Intent(getContext(), LeaderBoard.class);
                                getContext().startActivity(intent);
                                break;
                            case "Payments":
                                intent = new Intent(getContext(), PaymentOptionActivity.class);
                                getContext().startActivity(intent);
                                break;
                        }
                    }
                }
            });
        }
        return view;
    }
}
