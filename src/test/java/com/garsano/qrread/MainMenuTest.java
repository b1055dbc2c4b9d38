/*
 * Robolectric tests drive the menu: the rate button must start a store intent, read must show each
 * scanned text in a dialog, and share must send it through a chooser. scan presses a menu button,
 * builds the scanner activity it started and feeds it synthetic camera frames drawn from QR codes,
 * collecting each dialog's text in shown.
 */
package com.garsano.qrread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	MainMenu menu = Robolectric.setupActivity(MainMenu.class);
	String shown = "";

	// Presses a button; sends a frame per text's QR code (null: blank); notes each dialog.
	MainActivity scan(int button, String... texts) throws Exception {
		Camera camera = Camera.open();
		camera.getParameters().setPreviewSize(320, 240); // the size the scanner sets on resuming
		menu.findViewById(button).performClick();
		MainActivity scanner = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
		for (String text : texts) {
			byte[] frame = new byte[320 * 240];
			// String.valueOf turns null into "null", so encoding still succeeds; the loop below
			// then ignores the code and leaves every byte at 255.
			BitMatrix code = new QRCodeWriter().encode(String.valueOf(text), BarcodeFormat.QR_CODE, 320, 240);
			for (int i = 0; i < frame.length; i++)
				frame[i] = (byte) (text != null && code.get(i % 320, i / 320) ? 0 : 255);
			scanner.scannerView.onPreviewFrame(frame, camera);
			ShadowLooper.idleMainLooper();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// The latest dialog may be one already dismissed for an earlier text, so only a
			// showing one is recorded.
			if (dialog != null && dialog.isShowing()) {
				shown += shadowOf(dialog).getMessage() + ";";
				dialog.dismiss();
				ShadowLooper.idleMainLooper();
			}
		}
		return scanner;
	}

	@Test
	public void rateOpensStoreOrIsIgnoredThenBackFinishes() {
		menu.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=com.garsano.qrread", shadowOf(menu).getNextStartedActivity().getDataString());
		// From here on, an intent that no activity can handle throws, so the second rate click
		// runs with no store app available.
		shadowOf(menu.getApplication()).checkActivities(true);
		menu.findViewById(R.id.rate).performClick();
		menu.onBackPressed();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void readShowsEachCodeAndNothingForBlank() throws Exception {
		scan(R.id.read, null, "first code", "second code");
		assertEquals("first code;second code;", shown);
	}

	@Test
	public void shareSendsCode() throws Exception {
		// The chooser carries the send intent in its EXTRA_INTENT.
		Intent send = shadowOf(scan(R.id.share, "shared code")).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("shared code", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
