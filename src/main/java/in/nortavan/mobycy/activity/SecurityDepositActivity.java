/*
 * Lets the rider choose a security deposit plan, attach an ID document and pay the deposit.
 * onCreate requests the plans, and the response comes back through onVolleyResultListener to
 * setData, which tags the two plan images with their DepositMeta and selects the normal plan by
 * default. An attachment goes from the photo dialog to onEventListener, then onActivityResult and
 * onEvent, which uploads the file; the upload result sets fileId. Submitting needs both
 * depositMeta and fileId. Some server codes send the rider to add balance or choose a payment
 * method, and an OK return from either screen clicks the submit button again.
 */
package in.nortavan.mobycy.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.image.NortavanImage;
import in.nortavan.image.NortavanImageListener;
import in.nortavan.mobycy.R;
import in.nortavan.mobycy.asynctask.UploadFileAsyncTask;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.dto.DepositMeta;
import in.nortavan.mobycy.interfaces.OnEventListener;
import in.nortavan.mobycy.interfaces.VolleyResultCallBack;
import in.nortavan.mobycy.utils.Constants;
import in.nortavan.mobycy.utils.MyDialog;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.rest.CommonResponse;
import in.nortavan.rest.NortavanVolley;
import in.nortavan.utils.NortavanUtils;

import java.util.ArrayList;
import java.util.List;

public class SecurityDepositActivity extends BaseActivity implements
		NortavanImageListener, OnEventListener, VolleyResultCallBack {
	
	
	/**
	 * Plan chosen now, read from the clicked image's tag in refreshUI; it stays null until a plan
	 * is selected, and the submit check depends on that.
	 */
	private DepositMeta depositMeta;
	/**
	 * View id of the plan image last selected. It starts at 0, so the first click on either image
	 * always runs refreshUI.
	 */
	private int lastSelected;
	/**
	 * Path returned by the camera or gallery call, handed to saveOnActivityResult when the picture
	 * comes back.
	 */
	private String imagePath;
	/**
	 * Server id of the uploaded ID document; null or a value of 0 or less means nothing is
	 * attached.
	 */
	private Long fileId;

	/**
	 * Builds a POST URL with the plan id and a fixed idNumber, and adds idProof only for a
	 * positive fileId. With no network the request is skipped and nothing is shown; the reply is
	 * handled in the SECURITY_DEPOSIT_URL branch of onVolleyResultListener.
	 */
	private void addSecurityDeposit(){
		Uri.Builder builder = Uri.parse(Constants.SECURITY_DEPOSIT_URL).buildUpon();
		builder.appendQueryParameter("depositMetaId", depositMeta.getId().toString());
        builder.appendQueryParameter("idNumber", "0000");
        if(fileId!=null && fileId>0){
        	builder.appendQueryParameter("idProof", fileId.toString());
        }
		String url = builder.build().toString();
		if(NortavanUtils.getInstance().isNetworkAvailable(this)){
			NortavanVolley.getInstance().showProgress(this);
			NortavanVolley.getInstance().makingJsonRequest(this, CommonResponse.class, Request.Method.POST, url, null);
		}

	}
	/**
	 * Unlike addSecurityDeposit, shows no progress dialog; the plans reach setData through
	 * onVolleyResultListener.
	 */
	private void getDepositMeta(){
		if(NortavanUtils.getInstance().isNetworkAvailable(this)){
			NortavanVolley.getInstance().makingJsonArrayRequest(this, DepositMeta[].class, Request.Method.GET, Constants.GET_DEPOSIT_META_URL);
		}
	}
	/**
	 * Switching plans clears fileId, so a document must be attached again for the new plan, and
	 * updateAttachmentText makes the attach row clickable again.
	 */
	private void refreshUI(View v){
		depositMeta = (DepositMeta) v.getTag();
		fileId= null;
		updateAttachmentText();
		switch (v.getId()){
			default:
				break;
			case R.id.normalPriceIV:
				((ImageView)findViewById(R.id.normalPriceIV)).setImageResource(R.drawable.ic_success);
				((ImageView)findViewById(R.id.studentPriceIV)).setImageResource(R.drawable.ic_success_gray);
				break;
			case R.id.studentPriceIV:
				((ImageView)findViewById(R.id.normalPriceIV)).setImageResource(R.drawable.ic_success_gray);
				((ImageView)findViewById(R.id.studentPriceIV)).setImageResource(R.drawable.ic_success);
				break;
		}


	}

	private void setBanner(){
		Banner[] banners = Utils.getBanner(this, 3);
		if(banners!=null && banners.length>0){
			ImageLoader.getInstance().displayImage(Constants.FILE_URL+banners[0].getFileId(), (ImageView)findViewById(R.id.bannerIV));
		}
	}

	/**
	 * Only profile types 1 and 2 are used; entries with other or null types are skipped.
	 * performClick selects the type 1 plan at once, but a second type 1 entry would not change
	 * depositMeta, because lastSelected already matches and onClick skips refreshUI.
	 */
	private void setData(List<DepositMeta> depositMetas){
		for(int i=0; i<depositMetas.size(); i++){
			DepositMeta depositMeta = depositMetas.get(i);
			// profile type 1 is the normal deposit, 2 the student deposit
			if(depositMeta.getProfileType()!=null && depositMeta.getProfileType()==1){
				((TextView)findViewById(R.id.totalAmountTV)).setText(depositMeta.getAmount()!=null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(depositMeta.getAmount()) : "0");
				((TextView)findViewById(R.id.priceTV)).setText(depositMeta.getFinalAmount()!=null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(depositMeta.getFinalAmount()) : "0");
				findViewById(R.id.normalPriceIV).setOnClickListener(this);
				findViewById(R.id.normalPriceIV).setTag(depositMeta);
				findViewById(R.id.normalPriceIV).performClick();
			}else if(depositMeta.getProfileType()!=null && depositMeta.getProfileType()==2){
				((TextView)findViewById(R.id.studentPriceTV)).setText(depositMeta.getFinalAmount()!=null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(depositMeta.getFinalAmount()) : "0");
				findViewById(R.id.studentPriceIV).setOnClickListener(this);
				findViewById(R.id.studentPriceIV).setTag(depositMeta);
			}
		}
	}
	/**
	 * The stored MIN_RIDE_AMOUNT is shown under both plans; Double.parseDouble throws if the
	 * stored text is not a number.
	 */
	private void setMinimumBalance(){
		String minimumBalance = NortavanUtils.getInstance().getFromSharedPreference(this, "MIN_RIDE_AMOUNT");
		if(!TextUtils.isEmpty(minimumBalance)){
			TextView allMinimumBalanceTV = (TextView)findViewById(R.id.allMinimumBalance);
			TextView studentMinimumBalanceTV = (TextView)findViewById(R.id.studentMinimumBalance);
			String value = "+ "+getString(R.string.Rs)+" "+NortavanUtils.getInstance().getTwoDiditAfterPoint(Double.parseDouble(minimumBalance))+" "+getString(R.string.minimum_balance);
			allMinimumBalanceTV.setText(value);
			studentMinimumBalanceTV.setText(value);
			studentMinimumBalanceTV.setVisibility(View.VISIBLE);
			allMinimumBalanceTV.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Once a document is attached, the row's click listener is removed, so it cannot be replaced
	 * until a plan change clears fileId.
	 */
	private void updateAttachmentText(){
		if(fileId!=null && fileId>0){
			((TextView)findViewById(R.id.documentTV)).setText(R.string.document_attached_for_deposit);
			findViewById(R.id.idCardLL).setOnClickListener(null);
		}else {
			SpannableString content = new SpannableString(getString(R.string.attach_document_for_deposit));
			content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			((TextView)findViewById(R.id.documentTV)).setText(content);
			findViewById(R.id.idCardLL).setOnClickListener(this);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored.
		if(resultCode==Activity.RESULT_OK){
			if(requestCode==NortavanImage.SELECT_FILE || requestCode==NortavanImage.TAKE_PICTURE){
				// imagePath is null if the activity was recreated while the camera or gallery was
				// open, so the path saved in shared preferences under IMAGE_PATH is used instead.
				if(imagePath==null){
					imagePath=NortavanUtils.getInstance().getFromSharedPreference(this, NortavanImage.IMAGE_PATH);
				}
				NortavanImage.getInstance().saveOnActivityResult(this, this, imagePath, requestCode, data);
			}else if(requestCode==1003 || requestCode==10005){
				// balance added or payment method chosen: retry the deposit
				findViewById(R.id.rideNowButton).performClick();
			}
		}
	}
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		default:
			break;
		case R.id.normalPriceIV:case R.id.studentPriceIV:
			// Clicking the image that is already selected does nothing, so the attached document
			// is not wiped.
			if(lastSelected!=view.getId()){
				lastSelected = view.getId();
				refreshUI(view);
			}
			break;
		case R.id.idCardLL:
			MyDialog.showPhotoDialog(this, this, true);
			break;	

		// Submitting needs a plan and then a document; each missing piece is reported as a toast
		// through the String branch of onVolleyErrorListener.
		case R.id.rideNowButton:
			if(depositMeta!=null){
				if(fileId!=null && fileId>0){
					addSecurityDeposit();
				}else{
					onVolleyErrorListener(getString(R.string.attach_document_error));
				}
			}else{
				onVolleyErrorListener(getString(R.string.no_security_deposit_selected));
			}
			
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_security_deposit);
		setBackHeader(getString(R.string.security_deposit));
		findViewById(R.id.rideNowButton).setOnClickListener(this);
		findViewById(R.id.idCardLL).setOnClickListener(this);
		getDepositMeta();
		setMinimumBalance();
		setBanner();
		Utils.setTextToView(this, (TextView)findViewById(R.id.rateTV), 4);
	}


	@Override
	public void onEvent(int eventId) {
		
	}


	/**
	 * Runs when the picked or captured image has been saved. It wraps the one file in a list and
	 * uploads it, and the returned id arrives in the UPLOAD_FILE_URL branch. With no network,
	 * nothing is uploaded.
	 */
	@Override
	public void onEvent(int eventId, Object value) {
		if(eventId==NortavanImage.TAKE_PICTURE || eventId==NortavanImage.SELECT_FILE){
			List<Object> files = new ArrayList();
			files.add(value);
			if(NortavanUtils.getInstance().isNetworkAvailable(this)){
				new UploadFileAsyncTask(this, this, files).execute();
			}
			
		}
		
	}
	/**
	 * Buttons of the photo dialog; the returned path is kept for onActivityResult.
	 */
	@Override
	public void onEventListener(int value) {
		switch (value) {
	    case R.id.galleryButton:
	        imagePath = NortavanImage.getInstance().captureImageFromSdCard(this);
	    break;
	    case R.id.capturfeButton:
	        imagePath = NortavanImage.getInstance().captureImageFromCamera(this);
	    break;
	    }
		
		
	}


	@Override
	public void onEventListener(int id, Object value) {
		
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	    switch (requestCode) {
	    }
	}
	/**
	 * Strings are shown as a toast, a CommonResponse re-enters with its message, and other types
	 * are ignored.
	 */
	@Override
	public void onVolleyErrorListener(Object object) {
		if(object instanceof String){
			Toast.makeText(this, object.toString(), Toast.LENGTH_SHORT).show();
		}else if(object instanceof CommonResponse){
			CommonResponse response= (CommonResponse) object;
			onVolleyErrorListener(response.getMessage());
		}

	}
	/**
	 * Replies are told apart by a substring test on the request URL.
	 */
	@Override
	public void onVolleyResultListener(Object object, String url) {

		if(url.contains(Constants.GET_DEPOSIT_META_URL)){
			List<DepositMeta> depositMetas = (List<DepositMeta>) object;
			setData(depositMetas);
		}else if(url.contains(Constants.SECURITY_DEPOSIT_URL)){
			CommonResponse response = (CommonResponse) object;
			// Code 20000 shows the local success text and 20013 shows the server's message. Both
			// refresh the rider details, broadcast HOME_POPUP and close the screen.
			if(response.getCode()==20000 || response.getCode()==20013){
				onVolleyErrorListener(response.getCode()==20013 ? response.getMessage() :  getString(R.string.security_deposited));
				Utils.getRiderDetail(this);
				sendBroadcast(new Intent("HOME_POPUP"));
				finish();
			}else if(response.getCode()==20005){
				// not enough balance: ask for the deposit plus the minimum ride amount
				Intent intent = new Intent(this, AddBalanceActivity.class);
				String minimumBalance = NortavanUtils.getInstance().getFromSharedPreference(this, "MIN_RIDE_AMOUNT");
				// The amount asked for is the plan's final amount plus the stored minimum; for
				// example, 500 with MIN_RIDE_AMOUNT "50" gives 550.0, and with no stored minimum
				// it gives 500.0.
				double finalAmount = depositMeta.getFinalAmount()!=null ? depositMeta.getFinalAmount() : 0;
				intent.putExtra("DATA", !TextUtils.isEmpty(minimumBalance) ? finalAmount+ Double.parseDouble(minimumBalance) : finalAmount);
				intent.putExtra(Constants.SUB_DATA, true);
				startActivityForResult(intent, 1003);
			}else if(response.getCode()==20006 || response.getCode()==30007){
				startActivityForResult(new Intent(this,PaymentSelectionActivity.class), 10005);
			}else{
				// Any other code is passed to notifyRideDetail.
				Utils.notifyRideDetail(this, response.getCode(), true, true);
			}
		}else if(url.contains(Constants.UPLOAD_FILE_URL)){
			List<Long> fileIds = (List<Long>) object;
			// Only the first id is used; an empty list would throw IndexOutOfBoundsException.
			fileId = fileIds.get(0);
			updateAttachmentText();
		}
	}
}
