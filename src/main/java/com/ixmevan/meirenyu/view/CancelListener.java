/*
 * Negative-button handler for DateTimeDialog that does nothing itself; AlertDialog closes the
 * dialog after any button click.
 */
package com.ixmevan.meirenyu.view;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {
	CancelListener(DateTimeDialog dialog) {
	}

	/** {@inheritDoc} */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
