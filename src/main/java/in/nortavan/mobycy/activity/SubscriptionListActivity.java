/*
 * Lists subscription packages and lets the rider buy or cancel one. The list is fetched again on
 * every onResume and after each successful purchase or cancellation. The adapter reports a
 * package's button tap to onEventListener(int, Object): a package without auto-renew gets a
 * purchase confirmation, and an auto-renewing one gets the unsubscribe dialog, whose confirm (id
 * 2000) comes back to onEventListener(int). Server replies are routed by URL. A low-balance reply
 * opens AddBalanceActivity, and an OK return shows the purchase flow again for the stored package.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.mobycy.R;
import in.nortavan.mobycy.adapter.SubscriptionListAdapter;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.SubscriptionPackage;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.NortavanAnalytic;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionListActivity extends BaseActivity implements OnEventListener, VolleyResultCallBack{

	
	/**
	 * Given to the adapter in onCreate; the server's list replaces this reference, so
	 * refreshAdapter has to pass the new list on.
	 */
	private List<SubscriptionPackage> subscriptionPackages;
	/**
	 * Package last tapped; it supplies the purchase URL, the add-balance amount and the retry
	 * after topping up.
	 */
	private SubscriptionPackage subscriptionPackage;
	
	private ListView listView;
	private Activity mActivity = this;
	
	
	/**
	 * Starting with an empty list gives the adapter a non-null list before the first reply.
	 */
	public SubscriptionListActivity() {
		this.subscriptionPackages = new ArrayList<SubscriptionPackage>();
	}
	/**
	 * Shows a progress dialog and requests the packages; the reply goes to the
	 * GET_SUBSCRIPTION_PACKAGES_URL branch.
	 */
	private void getPricing(){
		if(NortavanUtils.getInstance().isNetworkAvailable(mActivity)){
			NortavanVolley.getInstance().showProgress(mActivity);
			NortavanVolley.getInstance().makingJsonArrayRequest(this, SubscriptionPackage[].class, Request.Method.GET, Constants.GET_SUBSCRIPTION_PACKAGES_URL,null);
		}
	}
	private void refreshAdapter(){
		((SubscriptionListAdapter) listView.getAdapter()).setSubscriptionPackages(subscriptionPackages);
		((SubscriptionListAdapter) listView.getAdapter()).notifyDataSetChanged();
	}
	
	
	private void setBanner(){
		Banner[] banners = Utils.getBanner(mActivity, 6);
		if(banners!=null && banners.length>0){
			ImageLoader.getInstance().displayImage(Constants.FILE_URL+banners[0].getFileId(), (ImageView)findViewById(R.id.bannerIV));
		}
	}
	/**
	 * The retry calls onEventListener again, which opens the dialog for that package again rather
	 * than buying at once.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// balance added: offer the selected package again
		if(resultCode==Activity.RESULT_OK && requestCode==1003){
					onEventListener(R.id.rideNowButton, subscriptionPackage);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscription_list);
		setBackHeader(getString(R.string.subscription));
		listView = (ListView)findViewById(R.id.listView);
		listView.setAdapter(new SubscriptionListAdapter(mActivity, 0, subscriptionPackages, this));
		setBanner();
		Utils.setTextToView(mActivity, (TextView)findViewById(R.id.rateTV), 6);
	}

	@Override
	public void onEventListener(int id) {
		// confirmation of the unsubscribe dialog
		if(id==2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)){
			NortavanVolley.getInstance().showProgress(mActivity);
			NortavanVolley.getInstance().makingStringRequest(this, CommonResponse.class, Request.Method.POST, Constants.UN_SUBSCRIBE_URL);
		}
		
	}
	@Override
	public void onEventListener(int id, Object value) {
		switch (id) {
		default:
			break;
		case R.id.rideNowButton:
			subscriptionPackage = (SubscriptionPackage) value;
			// The subscribe event is logged on confirm, but the unsubscribe event is logged as
			// soon as its dialog opens.
			if(!subscriptionPackage.isAutoRenew()){
				MyDialog.showCommonButtonDailog(mActivity, new OnEventListener() {
					
					@Override
					public void onEventListener(int id) {
						if(id==2000 && NortavanUtils.getInstance().isNetworkAvailable(mActivity)){
							NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.subscribe), Constants.BUTTON_ID, 12);
							NortavanVolley.getInstance().showProgress(mActivity);
							// The package id is appended to the purchase URL, which still contains
							// PURCHASE_SUBSCRIPTION_URL, so the reply is routed to the purchase
							// branch.
							NortavanVolley.getInstance().makingStringRequest(SubscriptionListActivity.this, CommonResponse.class, Request.Method.POST, Constants.PURCHASE_SUBSCRIPTION_URL+subscriptionPackage.getId());
						}
					}
					
					
					@Override
					public void onEventListener(int id, Object value) {
						
					}
				}, "Attention", "Confirm to join the VIP Prime subscription?", getString(R.string.yes),"Not Now");
			}else{
				// Passing this activity as the listener sends the confirm back to
				// onEventListener(int).
				MyDialog.showCommonButtonDailog(mActivity, this, getString(R.string.un_subscribe),getString(R.string.un_subscribe_message),getString(R.string.yes), getString(R.string.no));
				NortavanAnalytic.getInstance(mActivity).logEvent(getString(R.string.un_subscribe), Constants.BUTTON_ID, 27);
			}
			
			break;
		}

		
	}
	@Override
	protected void onResume() {
		super.onResume();
		getPricing();
	}
	/**
	 * A CommonResponse shows its message and also passes its code to notifyRideDetail.
	 */
	@Override
	public void onVolleyErrorListener(Object object) {
		if(object instanceof String){
			Toast.makeText(mActivity, object.toString(), Toast.LENGTH_SHORT).show();
		}else if(object instanceof CommonResponse){
			CommonResponse response= (CommonResponse) object;
			onVolleyErrorListener(response.getMessage());
			Utils.notifyRideDetail(mActivity, response.getCode());
		}

	}
	@Override
	public void onVolleyResultListener(Object object, String url) {

		if(url.contains(Constants.GET_SUBSCRIPTION_PACKAGES_URL)){
			subscriptionPackages = (List<SubscriptionPackage>) object;
			refreshAdapter();
			// The empty-list label is only ever hidden here; a later empty list does not show it
			// again.
			if(!subscriptionPackages.isEmpty()){
				findViewById(R.id.noItemTV).setVisibility(View.GONE);
			}
		}else if(url.contains(Constants.PURCHASE_SUBSCRIPTION_URL)){
			CommonResponse response = (CommonResponse) object;
			if(response.getCode()==20000){
				onVolleyErrorListener(getString(R.string.subscribed_success));
				getPricing();
			}else if(response.getCode()==20005){
				Intent intent = new Intent(mActivity, AddBalanceActivity.class);
				intent.putExtra("DATA", subscriptionPackage.getFinalPrice());
				startActivityForResult(intent, 1003);
			}else{
				onVolleyErrorListener(response.getMessage());
				Utils.notifyRideDetail(mActivity, response.getCode(), true);
			}
		}else if(url.contains(Constants.UN_SUBSCRIBE_URL)){
			CommonResponse response = (CommonResponse) object;
			// Unsubscribe replies with any code other than 20000 show nothing.
			if(response.getCode()==20000){
				onVolleyErrorListener(getString(R.string.un_subscribed_success));
				getPricing();
			}
		}

	}
}
