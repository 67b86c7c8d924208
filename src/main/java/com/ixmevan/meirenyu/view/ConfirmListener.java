/*
 * Positive-button handler for DateTimeDialog. It reads the owner's selectedDate and sends it to
 * the owner's Handler in a Message whose Bundle holds it under "dateTime", so the date arrives on
 * that Handler's thread.
 */
package com.ixmevan.meirenyu.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;

final class ConfirmListener implements DialogInterface.OnClickListener {
	private DateTimeDialog owner;

	ConfirmListener(DateTimeDialog dateTimeDialog) {
		this.owner = dateTimeDialog;
	}

	/** {@inheritDoc} */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("dateTime", owner.selectedDate);
		message.setData(bundle);
		owner.handler.sendMessage(message);
	}
}
