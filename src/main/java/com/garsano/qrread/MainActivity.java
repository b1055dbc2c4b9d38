/*
 * Shows a full-screen camera scanner; each decoded code's text is either offered through a share
 * chooser or shown in a dialog, chosen by the launching intent's boolean "on" extra. The camera
 * runs between onResume and onPause, and dismissing the dialog resumes the preview.
 */
package com.garsano.qrread;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class MainActivity extends Activity implements ZXingScannerView.ResultHandler, DialogInterface.OnDismissListener {
	ZXingScannerView scannerView;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scannerView = new ZXingScannerView(this);
		setContentView(scannerView);
	}

	public void onResume() {
		super.onResume();
		scannerView.setResultHandler(this);
		scannerView.startCamera();
	}
	public void onPause() {
		super.onPause();
		scannerView.stopCamera();
	}

	public void handleResult(Result result) {
		// A missing "on" extra counts as false, so a plain launch shows the dialog.
		if (getIntent().getBooleanExtra("on", false)) {
			startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, result.getText()), null));
		} else {
			new AlertDialog.Builder(this).setMessage(result.getText()).setOnDismissListener(this).show();
		}
	}

	public void onDismiss(DialogInterface dialog) {
		scannerView.resumeCameraPreview(this);
	}
}
