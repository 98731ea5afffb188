package com.telrania.glamer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

/**
 * Editing screen that fills the sticker and message strips with thumbnails. A click places the
 * matching sticker, hides the strips and reveals the share controls. It also shows interstitial
 * ads and confirms exit on back.
 */
public class Edit_Image extends Activity implements InterstitialAdListener {
	boolean sticker_set;

	LinearLayout sticker_scroll;
	private Uri uri;
	public String imagePath;
	LinearLayout sticker_data;
	ImageButton hide_stickerscroll_part;
	private InterstitialAd interstitialAd;
	LinearLayout men_sticker_layout;
	public RelativeLayout sharelayout;
	private MoPubInterstitial mInterstitial;

	
	{
		// Stays false until the sticker strip or the message strip has been built.
		sticker_set = false;
	}

	
		// this is MEN STICKER CHANGE OPTION
	@SuppressLint("NewApi")
	public void menStickerChange(){
		// Marked before the strip is built, so it is already true even if building fails partway.
		sticker_set = true;
		LinearLayout menstickerLayout = (LinearLayout)findViewById(R.id.men_sticker_layout);
		
		
		// Each entry of men_sticker is a drawable resource id. Each one gets its own thumbnail
		// appended to the layout.
		for(int i=0;i<men_sticker.length;i++){
			ImageView 	menstickimg	 = 	new ImageView(this);
			menstickimg.setScaleType(ImageView.ScaleType.CENTER);
			// Every sticker is decoded at full size, then scaled to exactly 100 by 100 with
			// filtering. Stickers that are not square are stretched to fit.
			Bitmap ms = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(getResources(), men_sticker[i]), 100, 100, true);
			menstickimg.setImageBitmap(ms);
			menstickimg.setBackground(getResources().getDrawable(
					R.drawable.colorframe));
			menstickerLayout.addView(menstickimg);
			// The listener is an anonymous class, so it needs this effectively final copy of the
			// loop index to know which sticker was clicked.
			final int finalI = i;
			menstickimg.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					
					hide_stickerscroll_part.setVisibility(View.GONE);
					
					// Shown only if it is currently gone; any other state is left as it is.
					if(sharelayout.getVisibility()==View.GONE){
						sharelayout.setVisibility(View.VISIBLE);
					}
					
					// Only indexes 0 to 12 add a sticker. A thumbnail at a higher index still
					// hides the scroll part and shows the share layout, but adds nothing.
					switch (finalI) {
					
					case 0:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 1:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 2:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 3:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 4:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 5:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 6:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 7:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 8:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 9:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 10:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 11:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					case 12:
						addStickerView(men_sticker[finalI]);
						sticker_data.setVisibility(View.GONE);
						sticker_scroll.setVisibility(View.GONE);
						break;
					
					
					default:
						
						break;
					}
					
				}
			});
		
	
	
			
		}
		
}

	
	// this is MOPUBINTERSTITIAL ADS
	public void mopubInterstitialAds() {
		String adUnitId = "YOUR_MOPUB_AD_UNIT_ID";
		mInterstitial = new MoPubInterstitial(this,adUnitId);
		mInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			
			@Override
			public void onInterstitialLoaded(MoPubInterstitial arg0) {
				
				// Shows the ad as soon as it finishes loading, but only if MoPub reports it ready.
				// A failed load is ignored and shows nothing.
				if(arg0.isReady()){
					mInterstitial.show();
				}
				
			}
			
			@Override
			public void onInterstitialShown(MoPubInterstitial arg0) {
				
			}
			
			@Override
			public void onInterstitialFailed(MoPubInterstitial arg0,
			MoPubErrorCode arg1) {
				
			}
			
			@Override
			public void onInterstitialDismissed(MoPubInterstitial arg0) {
				
			}
			
			@Override
			public void onInterstitialClicked(MoPubInterstitial arg0) {
				
			}
		});
	
		// Loading runs asynchronously. The listener set above must be in place before this call,
		// or the loaded callback is missed.
		mInterstitial.load();

	}
	
		// this is MESSAGE CHANGE OPTION
	public void msgchange(){
		sticker_set = true;
		LinearLayout msgLayout = (LinearLayout) findViewById(R.id.msg_layout);
		// One try covers the whole loop. If decoding or scaling throws, no further thumbnails are
		// added, but those already added stay in the layout.
		try {	
			for(int i=0;i<msgArray.length;i++){
				ImageView msgimg =  new ImageView(this);
				msgimg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				Bitmap ms = Bitmap.createScaledBitmap(BitmapFactory
						.decodeResource(getResources(), msgArray[i]), 100, 100, true);
				msgimg.setImageBitmap(ms);
				msgimg.setBackground(getResources().getDrawable(
						R.drawable.colorframe));
				msgLayout.addView(msgimg);
				// System.gc only asks for a collection. It does not guarantee that the full-size
				// decoded bitmap is freed before the next one is decoded.
				System.gc();
				final int finalI = i;
				msgimg.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						
						hide_stickerscroll_part.setVisibility(View.GONE);
						
						if(sharelayout.getVisibility()==View.GONE){
							sharelayout.setVisibility(View.VISIBLE);
						}
						
						// Indexes 0 to 17 add a message sticker. Any higher index reaches the
						// empty default, so the click only changes panel visibility.
						switch (finalI) {
						
						case 0:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 1:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 2:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 3:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 4:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 5:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 6:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 7:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 8:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 9:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 10:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 11:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 12:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 13:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 14:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 15:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 16:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						case 17:
							
							addStickerView(msgArray[finalI]);
							sticker_data.setVisibility(View.GONE);
							sticker_scroll.setVisibility(View.GONE);
							System.gc();
							
							break;
						
						
			
						
						default:
							
						}
						
					}
				});
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
				
		
	}

	@Override
	public void onAdClicked(Ad arg0) {
		
	}

	@Override
	public void onAdLoaded(Ad arg0) {
		
		// Shows the interstitial the moment it loads. This relies on interstitialAd being the ad
		// that triggered this callback.
		interstitialAd.show();
	}

	// this is BACKPRESS BUTTON OPTION
	@Override
	public void onBackPressed() {
		// Not cancelable, so back or an outside touch cannot dismiss it; the user must answer Yes
		// or No.
		final AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Exit");
		alert.setIcon(R.mipmap.ic_launcher);
		alert.setMessage("Do you really want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Drops the image path and uri before finishing, so the activity keeps no
						// reference to the edited image.
						if (imagePath != null) {
							imagePath = null;
						}
						if (uri != null) {
							uri = null;
						}
						finish();
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// No closes only the dialog; the activity stays open.
						dialog.cancel();
					}
				});
		final AlertDialog alrt = alert.create();
		alrt.show();
	}

}
