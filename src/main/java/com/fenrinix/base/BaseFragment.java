/*
 * Gives fragments a blocking progress dialog that the user cannot cancel, and a short toast that
 * replaces any toast still showing.
 */
package com.fenrinix.base;

import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.widget.Toast;

public class BaseFragment extends Fragment {
	private ProgressDialog progressDialog;

	private Toast mToast = null;

	public void showDialog(String text) {
		progressDialog = ProgressDialog.show(getActivity(), null, text, true, false);
	}

	/**
	 * Call only after showDialog; each showDialog overwrites the field, so this dismisses only the
	 * latest dialog.
	 */
	public void cancleDialog() {
		progressDialog.dismiss();
	}

	public void showToast(String text) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
		mToast.show();
	}

}
