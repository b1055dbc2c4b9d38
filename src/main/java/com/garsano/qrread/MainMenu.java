/*
 * Main menu screen that starts the ad SDKs, shows a splash ad, loads a banner and wires three
 * buttons. Two buttons open MainActivity and differ only in the boolean extra "on". The third
 * opens this app's store page. The StartAppAd created in onCreate is handed the resume, pause and
 * back events, so those overrides rely on onCreate having run first.
 */
package com.garsano.qrread;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainMenu extends Activity {
	StartAppAd startAppAd ;
	/**
	 * Shared by the read and share listeners and replaced on each click.
	 */
	Intent intent;
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Must come before setContentView, or Android throws an AndroidRuntimeException.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	
    	 StartAppSDK.init(this, "YOUR_STARTAPP_DEV_ID", "YOUR_STARTAPP_APP_ID", true);
		StartAppAd.showSplash(this, savedInstanceState);
    	setContentView(R.layout.main_menu);
    	String MY_AD_UNIT_ID = this.getResources().getString(R.string.admobID);
		startAppAd = new StartAppAd( getApplicationContext());
		
		AdView adView = this.findViewById(R.id.adView); 
		AdRequest request = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").addTestDevice(MY_AD_UNIT_ID).build();
	
		adView.loadAd(request);   // load the banner ad.
    	
        
    	
    	Button read = findViewById(R.id.read);
    	Button share  = findViewById(R.id.share);
    	Button rate  = findViewById(R.id.rate);
    
    	read.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(MainMenu.this, MainActivity.class);
				// The read button passes false; the share button below passes true.
				intent.putExtra("on", false);
				startActivity(intent);
			}
    		
    	});
    	
    	share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				intent = new Intent(MainMenu.this, MainActivity.class);
				intent.putExtra("on", true);
				startActivity(intent);
			}
    		
    	});
    	
    	
    	rate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("market://details?id=" + getApplication().getPackageName());
	        	Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	        	// With no app to handle the market scheme, the click does nothing.
	        	try {
	        	    startActivity(goToMarket);
	        	} catch (ActivityNotFoundException e) {
	        	    // no store app installed to open the link; ignore
	        	}
			}
    		
    	});
    	
    	
    	
    }
    
    
    public void onResume() {
	    super.onResume();
	    startAppAd.onResume();
	}
	public void onPause() {
	    super.onPause();
	    startAppAd.onPause();
	}
	
	public void onBackPressed() { 
		// Forwarded before the default handling, which finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
		
	}
	
}
