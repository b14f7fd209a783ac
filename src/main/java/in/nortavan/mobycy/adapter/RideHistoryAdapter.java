/*
 * Builds ride history rows for a ListView-style ArrayAdapter from a list of Ride objects, reusing
 * row views through a ViewHolder stored as the row's tag. Each row shows the ride's date and start
 * and end times, reformatted from "yyyy-MM-dd HH:mm:ss" strings, along with the price, distance in
 * kilometres, carbon value and insurance badge. The ride mode then decides the header colour,
 * label and image. getRideStatus turns the ride status into the drawable for the riderLine image.
 * getItem and getCount read the adapter's own rides field, which setRides can replace.
 */
package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import in.nortavan.R;
import in.nortavan.mobycy.dto.Ride;
import in.nortavan.mobycy.utils.Utils;
import in.nortavan.utils.DateTime;
import in.nortavan.utils.NortavanUtils;

import java.text.ParseException;
import java.util.List;

public class RideHistoryAdapter extends ArrayAdapter<Ride>
{

	/**
	 * Caches a row's views once per inflated row; getView stores it as the row's tag and fetches
	 * it again on reuse.
	 */
	public class ViewHolder
	{
		private TextView dateTV, cycleNoTV, totalAmountTV,distanceTV;
		private TextView riderStartTime, riderEndTime,carbonSaved;
		private ImageView rideTypeImage,riderLine;
		private RelativeLayout riderInsured;
		private TextView ridetype;
		private LinearLayout headerStrip;

		public ViewHolder(View view)
		{

			dateTV = (TextView) view.findViewById(R.id.dateTV);
			cycleNoTV = (TextView) view.findViewById(R.id.cycleNoTV);
			totalAmountTV = (TextView) view.findViewById(R.id.totalAmountTV);
			distanceTV = (TextView) view.findViewById(R.id.distanceTV);
			riderStartTime = (TextView) view.findViewById(R.id.rider_start_time);
			riderEndTime = (TextView) view.findViewById(R.id.rider_end_time);
			carbonSaved = (TextView) view.findViewById(R.id.rider_history_carbon);
			rideTypeImage =  view.findViewById(R.id.ride_type_image);
			riderLine = view.findViewById(R.id.rider_line);
			riderInsured = (RelativeLayout) view.findViewById(R.id.rider_relative);
			ridetype = (TextView) view.findViewById(R.id.ridetype);
			headerStrip = (LinearLayout) view.findViewById(R.id.headerStrip);


		}
	}

	/**
	 * Source for getItem and getCount. It is the same list handed to ArrayAdapter's constructor
	 * until setRides replaces it.
	 */
	private List<Ride> rides;

	public RideHistoryAdapter(Context context, int textViewResourceId,
			List<Ride> rides)
	{
		super(context, textViewResourceId, rides);
		this.rides = rides;
	}

	public List<Ride> getRides()
	{
		return rides;
	}

	/**
	 * Only swaps the field; the ListView shows the new rides once notifyDataSetChanged is called.
	 */
	public void setRides(List<Ride> rides)
	{
		this.rides = rides;
	}

	@Override
	public Ride getItem(int position)
	{
		return rides.get(position);
	}

	@Override
	public int getCount()
	{
		return rides.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Ride ride =  getItem(position);
		final ViewHolder viewHolder;
		// A new row is inflated and given a holder only when there is no view to recycle;
		// otherwise the holder comes from the tag.
		if (convertView == null) {



			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.ride_history_item_layout, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {

			// A start time that fails to parse clears the date instead of throwing.
			String dateUTC = DateTime.getDateFromUTC(ride.getStartTime(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
			viewHolder.dateTV.setText(dateUTC);

		} catch (ParseException e) {
			e.printStackTrace();
			viewHolder.dateTV.setText("");
		}

		viewHolder.cycleNoTV.setText(TextUtils.isEmpty(ride.getCycleNo()) ? "" : ride.getCycleNo());
		// The price gets the R.string.Rs prefix and shows 0 when null. The distance below is
		// divided by 1000.0 before formatting, so 2500 becomes 2.5 and shows with the KM suffix.
		viewHolder.totalAmountTV.setText(String.format("%s%s", getContext().getString(
				R.string.Rs), ride.getPrice() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getPrice()) : "0"));

		//Set Distance
		viewHolder.distanceTV.setText(String.format("%s KM",
				ride.getDistance() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getDistance().doubleValue() / 1000.0) : "0"));


		// If parsing the start time fails, the date, start time and end time below are cleared
		// instead of keeping their recycled text.
		try {

			String dateUTC = DateTime.getDateFromUTC(ride.getStartTime(), "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy");
			viewHolder.dateTV.setText(dateUTC);

			// hh:mm a gives a 12-hour time with an AM/PM marker. An empty start or end time shows
			// as empty text without being parsed.
			viewHolder.riderStartTime.setText(TextUtils.isEmpty(ride.getStartTime()) ? "" : DateTime.getDateFromUTC(ride.getStartTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
			viewHolder.riderEndTime.setText(!TextUtils.isEmpty(ride.getEndTime()) ? DateTime.getDateFromUTC(ride.getEndTime(), "yyyy-MM-dd HH:mm:ss", "hh:mm a") : "");

		} catch (ParseException e) {
			e.printStackTrace();
			viewHolder.dateTV.setText("");
			viewHolder.riderStartTime.setText("");
			viewHolder.riderEndTime.setText("");
		}

		// The line image comes from getRideStatus, which also accepts a null status.
		viewHolder.riderLine.setImageResource(getRideStatus(ride.getStatus()));


		// Carbon is shown with no unit, and as 0 when null.
		viewHolder.carbonSaved.setText(String.format("%s", ride.getCarbon() != null ? NortavanUtils.getInstance().getTwoDiditAfterPoint(ride.getCarbon()) : "0"));

		// GONE removes the insured badge's space from the row layout.
		if (ride.isInsured()) {

			viewHolder.riderInsured.setVisibility(View.VISIBLE);

		} else {

			viewHolder.riderInsured.setVisibility(View.GONE);
		}

		// Ride modes: 0 = rentals, 1 = bike taxi, 5 = pick and drop
		switch (ride.getRideMode()) {
			case 0:

				viewHolder.headerStrip.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
				viewHolder.ridetype.setText("Rentals");
				// Only rentals take the image from the fleet helper, passing the cycle type
				// together with the ride mode.
				viewHolder.rideTypeImage.setImageResource(Utils.getFleetImage(getContext(), ride.getCycleType(), ride.getRideMode()));
				break;

			case 1:

				viewHolder.headerStrip.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
				viewHolder.ridetype.setText("Bike Taxi");
				viewHolder.rideTypeImage.setImageResource(R.drawable.ic_taxi_grey);
				// mutate gives this row its own drawable state, so the tint does not change other
				// uses of the same resource; the tinted copy replaces the image set just above.
				Drawable taxiDrawable = DrawableCompat.wrap(AppCompatResources.getDrawable(getContext(), R.drawable.ic_taxi_grey)).mutate();
				DrawableCompat.setTint(taxiDrawable, getContext().getResources().getColor(R.color.colorPrimary));
				viewHolder.rideTypeImage.setImageDrawable(taxiDrawable);
				break;




			case 5:

				// For pick and drop, a status of -1 switches the header to google_focus instead of
				// colorPrimary.
				if(ride.getStatus()==-1){
					viewHolder.headerStrip.setBackgroundColor(getContext().getResources().getColor(R.color.google_focus));
				}else {
					viewHolder.headerStrip.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));
				}
				viewHolder.ridetype.setText("PickNDrop");
				viewHolder.rideTypeImage.setImageResource(R.drawable.rider_history_zypp2);
				break;




		}




		return convertView;
	}

	/**
	 * Null maps to -1 first. Statuses 0 and 1 use rider_history_inprogress; every other value,
	 * including -1, uses rider_history_vertical. For example, 1 gives the in-progress drawable and
	 * 3 gives the vertical one.
	 */
	private int getRideStatus (Integer status){

		int rideStatus = Integer.valueOf(status == null ? -1 : status);

		if(rideStatus == 0 || rideStatus == 1){

			return R.drawable.rider_history_inprogress;

		}else {

			return R.drawable.rider_history_vertical;

		}



	}




}
