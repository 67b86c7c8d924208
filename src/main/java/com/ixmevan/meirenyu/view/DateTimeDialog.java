/*
 * Shows an AlertDialog with a DatePicker and reports the chosen date as a yyyy-MM-dd string.
 * showDialog inflates the layout, seeds the picker from initialDate or the current date, shows the
 * dialog, then calls onDateChanged once so the title and selectedDate match the starting date.
 * Every later picker change recomputes selectedDate from the picker itself, and the confirm button
 * passes it to the supplied Handler through ConfirmListener.
 */
package com.ixmevan.meirenyu.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.ixmevan.meirenyu.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class DateTimeDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {
	private DatePicker datePicker;
	private AlertDialog dialog;
	private Activity activity;
	Handler handler;
	/**
	 * Package-private so that ConfirmListener can read it; onDateChanged sets it.
	 */
	String selectedDate;

	public DateTimeDialog(Activity activity, String initialDate, Handler handler) {
		this.activity = activity;
		this.initialDate = initialDate;
		this.handler = handler;
	}

	private String initialDate;

	/**
	 * 弹出日期选择框
	 */
	public final AlertDialog showDialog() {

		LinearLayout dateTimeLayout = (LinearLayout) activity
				.getLayoutInflater().inflate(R.layout.common_datetime, null);
		datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
		
		// 设置初始日期
		String dateTime = initialDate;
		Calendar calendar = Calendar.getInstance();

		// With no initial date, calendar keeps the current date and the picker starts there.
		if (dateTime == null || "".equals(dateTime)) {
			dateTime = calendar.get(Calendar.YEAR) + "年"
					+ calendar.get(Calendar.MONTH) + "月"
					+ calendar.get(Calendar.DAY_OF_MONTH) + "日 "
					+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
					+ calendar.get(Calendar.MINUTE);

		} else {
			String date = dateTime;
			calendar = Calendar.getInstance();
			// Expects yyyy-MM-dd; a string without three numeric parts throws here.
			String[] nianyuehao = date.split("-");

			// Calendar months are 0-based, hence the -1 on the month part.
			calendar.set(
					Integer.valueOf(nianyuehao[0]),
					Integer.valueOf(nianyuehao[1]) - 1,
					Integer.valueOf(nianyuehao[2]));
		}
		datePicker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
				this);

		dialog = new AlertDialog.Builder(activity)
				.setView(dateTimeLayout)
				.setPositiveButton("设置", new ConfirmListener(this))
				.setNegativeButton("取消", new CancelListener(this))
				.show();

		// Must come after show(): onDateChanged sets the dialog title, and dialog is null until
		// the builder returns.
		onDateChanged(null, 0, 0, 0);
		return dialog;

	}


	@Override
	public final void onDateChanged(DatePicker arg0, int arg1, int arg2, int arg3) {
		// The arguments are ignored and the date is read from datePicker, which lets showDialog
		// and onTimeChanged call this with placeholder values.
		Calendar calendar = Calendar.getInstance();
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		 selectedDate = sdf.format(calendar.getTime());
		dialog.setTitle(selectedDate);

	}

	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		onDateChanged(null, 0, 0, 0);
	}
}
