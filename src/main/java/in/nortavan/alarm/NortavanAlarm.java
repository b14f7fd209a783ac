/*
 * Schedules and cancels broadcast alarms through the system AlarmManager, each aimed at a receiver
 * class and keyed by an integer alarm code. Each setter builds an Intent for the receiver and
 * stores the code under the REQUEST_CODE extra. It wraps that Intent in a broadcast PendingIntent
 * whose request code is the same alarm code, cancels any earlier alarm for it, then schedules.
 * cancelAlarm rebuilds a matching PendingIntent to remove it. The singleton holds no state, so the
 * methods can be called in any order.
 */
package in.nortavan.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Calendar;

public class NortavanAlarm {
	
	private NortavanAlarm(){}
	
	private static NortavanAlarm alarm ;
	
	public static String REQUEST_CODE = "REQUEST_CODE";
	
	/**
	 * Created lazily on the first call; each later call returns that same object.
	 */
	public static NortavanAlarm getInstance() {
		if(alarm == null) {
			alarm = new NortavanAlarm();
		}
		return alarm;
	}

	
	/**
	 * Extras take no part in PendingIntent matching, so this intent needs no REQUEST_CODE extra to
	 * reach an alarm set with the same code and receiver. Cancelling with both a mutable and an
	 * immutable PendingIntent covers alarms from setOneTimeAlarm, which adds FLAG_IMMUTABLE, and
	 * from the other setters, which do not.
	 */
	public void cancelAlarm(Context context,int alarmCode,Class<?> alarm){
		Intent intent = new Intent(context, alarm);
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		am.cancel(PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}
	
	/**
	 * Because of RTC_WAKEUP, timeMilis is wall-clock epoch time, and AlarmManager.set fires the
	 * alarm once.
	 */
	public void setOneTimeAlarm(Context context,int alarmCode,Class<?> alarm,long timeMilis){
		Intent intent = new Intent(context, alarm);
		//to find the request code later or here reschedule
		intent.putExtra(REQUEST_CODE, alarmCode);
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		am.set(AlarmManager.RTC_WAKEUP, timeMilis, sender);
	}
	
	public void setRepeatAlarmOnceaDay(Context context,int alarmCode,Class<?> alarm,int hr,int min){
		Intent intent = new Intent(context, alarm);
		//to find the request code later or here reschedule
		intent.putExtra(REQUEST_CODE, alarmCode);
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);

		long oneDay = 24*60*60*1000l;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Seconds and milliseconds are zeroed. Called at 14:30:12 with hr=9 and min=0, 09:00:00
		// today is already past, so the first trigger moves to 09:00:00 tomorrow.
		calendar.set(Calendar.HOUR_OF_DAY, hr);
		calendar.set(Calendar.MINUTE, min);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_YEAR, 1);
		}

		am.setInexactRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), 
				oneDay, sender);
	}
	
	/**
	 * Unlike the daily and one-time setters, timeMilis here is on the elapsed-since-boot clock
	 * because of ELAPSED_REALTIME_WAKEUP. A first run one minute from now is
	 * SystemClock.elapsedRealtime() + 60000, and betweenTime is the period in milliseconds.
	 */
	public void setRepeatingAlarm(Context context,int alarmCode,
			Class<?> alarm,long timeMilis,long betweenTime){
		Intent intent = new Intent(context, alarm);
		//to find the request code later or here reschedule
		intent.putExtra(REQUEST_CODE, alarmCode);
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, timeMilis,
				betweenTime, sender);
	}
	
	public void setRepeatingAlarmWithInterval(Context context,int alarmCode,Class<?> alarm){
		Intent intent = new Intent(context, alarm);
		//to find the request code later or here reschedule
		intent.putExtra(REQUEST_CODE, alarmCode);
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(sender);
		
		// First run 15 minutes from now, then every 15 minutes
		long time = SystemClock.elapsedRealtime() + 15 * 60L * 1000L;
		long sTime = 15 * 60L * 1000L;
		am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				time, sTime, sender);
	}
}
