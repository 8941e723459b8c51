/*
 * Shows a set of android.os.Build values as labelled text rows, runs a banner ad and an
 * interstitial ad, and lets the user share the newest image in the media store. onCreate fills the
 * views once and starts the banner load. The interstitial object is created in onCreate but only
 * loaded when showInterstitial runs, which happens on a button click or when the exit dialog is
 * cancelled. show_ad and showInterstitial share mInterstitialAd, and show_ad displays something
 * only once an earlier load has finished.
 */
package com.ez.system.info.perfect;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MainActivity extends Activity implements View.OnClickListener{




	Button bt,btn;
	TextView txt_View;		

	TextView textViewa,display,cpu,brand,unknown;

	/**
	 * Columns requested from the media store; onClick reads index 1, so DATA (the file path) must
	 * stay second in this array.
	 */
	String[] projection = new String[] {
			MediaStore.Images.ImageColumns._ID,
			MediaStore.Images.ImageColumns.DATA,
			MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
			MediaStore.Images.ImageColumns.DATE_TAKEN,
			MediaStore.Images.ImageColumns.MIME_TYPE

	};
	/**
	 * Created in onCreate without loading; an ad is requested only inside showInterstitial.
	 */
	private InterstitialAd mInterstitialAd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		bt =(Button)findViewById(R.id.button1);
		txt_View =(TextView)findViewById(R.id.textView1);

		bt.setOnClickListener(this);

		final AdView mAdView = (AdView) findViewById(R.id.adView1);
		final AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);



		// The ad unit id has to be set before any loadAd call on this object.
		mInterstitialAd = new InterstitialAd(this); 
		mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));


		String manufacturer = Build.MANUFACTURER;
		String disp = android.os.Build.DISPLAY;
		String hardware  = android.os.Build.HARDWARE;
		String brandName=android.os.Build.BRAND;
		String board=android.os.Build.BOARD;
		String fingerprint = android.os.Build.FINGERPRINT;
		String model = android.os.Build.MODEL;
		String cpuAbi2 =android.os.Build.CPU_ABI2;
		String serial   =android.os.Build.SERIAL;
		String device= android.os.Build.DEVICE;
		String host= android.os.Build.HOST;
		String bootloader= android.os.Build.BOOTLOADER;
		String product= android.os.Build.PRODUCT;
		String tags= android.os.Build.TAGS;
		long time= android.os.Build.TIME;
		String cpuAbi=android.os.Build.CPU_ABI;
		String buildId=android.os.Build.ID;

		TextView manufacturerView = (TextView)findViewById(R.id.manufacture);

		manufacturerView.setText(("Manufacture: ") + manufacturer);


		TextView displayView = (TextView)findViewById(R.id.display);

		displayView.setText(("Your Display: ") + disp);

		TextView cpuView = (TextView)findViewById(R.id.cpu);

		// This row shows the secondary ABI; the primary ABI appears further down under the Cpu1
		// label.
		cpuView.setText(("CPU: ") + cpuAbi2);
		TextView brandView = (TextView)findViewById(R.id.brand);

		brandView.setText(("Brand: ") + brandName);


		TextView hardwareView = (TextView)findViewById(R.id.phone_number_view);

		hardwareView.setText(("Hardware: ") + hardware);

		TextView boardView = (TextView)findViewById(R.id.android_device_ip_address);

		boardView.setText(("Board: ") + board);

		TextView fingerprintView = (TextView)findViewById(R.id.unknown);

		fingerprintView.setText(("FingerPrint: ") + fingerprint);

		TextView  modelView= (TextView)findViewById(R.id.textView1);

		modelView.setText(("Device Model: ") + model);

		TextView  serialView= (TextView)findViewById(R.id.user);

		serialView.setText(("Serial: ") + serial);


		TextView  hostView= (TextView)findViewById(R.id.host);

		hostView.setText(("Host: ") + host);


		TextView  userView= (TextView)findViewById(R.id.user);

		userView.setText(("User: ") + device);

		TextView  bootView= (TextView)findViewById(R.id.boot);

		bootView.setText(("Boot: ") + bootloader);



		TextView  productView= (TextView)findViewById(R.id.product);

		productView.setText(("Product: ") + product);

		TextView  tagView= (TextView)findViewById(R.id.tag);

		tagView.setText(("Tag: ") + tags);

		TextView  timeView = (TextView)findViewById(R.id.time);

		// Build.TIME is a millisecond timestamp, so it is appended as raw digits rather than a
		// formatted date.
		timeView.setText(("Time: ") + time);


		TextView  cpu1View = (TextView)findViewById(R.id.cp);

		cpu1View.setText(("Cpu1: ") + cpuAbi);

		TextView  deviceIdView = (TextView)findViewById(R.id.device);

		deviceIdView.setText(("Dvice Id: ") + buildId);

	}



	@Override
	public void onClick(View v) {


		Intent i = new Intent(Intent.ACTION_SEND);
		// show_ad can only display an interstitial whose load finished earlier; showInterstitial
		// then starts the next load.
		show_ad();
		showInterstitial();
		i.setType("image/*");

		// Share the most recently taken image
		ContentResolver cr = getContentResolver();
		// Sorting by DATE_TAKEN descending puts the newest image in the first row. With no images,
		// moveToFirst returns false and nothing is shared.
		Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
				projection, 
				null,   
				null,  
				MediaStore.Images.ImageColumns.DATE_TAKEN+" DESC"); 

		if (cur.moveToFirst()){
			String path = cur.getString(1);
			File image = new File(path);
			// The chooser opens only if a file still exists at the stored path; otherwise the
			// click ends after the ad calls.
			if(image.exists()){
				Uri uri = Uri.fromFile(image);


				i.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(i, "Share Image!"));
			}
		}
		// Placed after the if so the cursor is closed whether or not an image was found.
		cur.close();


	}
	/**
	 * Back opens a confirmation dialog and returns true so the default back handling does not run;
	 * every other key goes to the superclass and its result is returned.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)  {


		boolean result = true; 
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{ 

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Please Confirm");               
			builder.setMessage("Thank you for using our app. Are you sure you want to exit now?")

			.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int id) {    
					// Closes this activity only after the user confirms.
					finish(); 
				}
			})


			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();

					// Cancelling the exit also tries to show a loaded interstitial and requests
					// another.
					show_ad();
					showInterstitial(); 
				}
			});

			builder.show();
		}
		else 
		{ 
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}



	private void show_ad() { 


		if(mInterstitialAd.isLoaded()){ 
			mInterstitialAd.show(); 
		} 
		}
	/**
	 * Each call replaces the listener and starts a load. When a load completes, onAdLoaded shows
	 * the ad and at once requests a new one, so every completed load both displays an ad and
	 * starts the next load.
	 */
	private void showInterstitial() { 

		AdRequest adRequest = new AdRequest.Builder().build(); 

		mInterstitialAd.setAdListener(new AdListener() { 
			@Override 
			public void onAdLoaded() { 
				if(mInterstitialAd.isLoaded()){ 
					mInterstitialAd.show(); 
				}

				AdRequest adRequest = new AdRequest.Builder().build(); 
				mInterstitialAd.loadAd(adRequest); 
			} 

			@Override 
			public void onAdClosed() { 
			} 
		}); 

		mInterstitialAd.loadAd(adRequest); 
	}
}
