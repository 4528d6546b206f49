/*
 * Gives activities a progress dialog helper and a single reusable toast, where each new message
 * cancels the one still showing.
 */
package com.fenrinix.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

public class BaseActivity extends FragmentActivity {
	private ProgressDialog progressDialog;

	private Toast mToast = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void showDialog(String text) {
		// Indeterminate and not cancelable by the user, so it stays up until cancleDialog
		// dismisses it.
		progressDialog = ProgressDialog.show(this, null, text, true, false);
	}

	public void cancleDialog() {
		progressDialog.dismiss();
	}

	public void showToast(String text) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		mToast.show();
	}

}
