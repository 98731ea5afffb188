/*
 * Shows the stickers of one category in a grid and saves the ones the user picks as PNG files in a
 * hidden folder on external storage. onCreate reads the intent extras and looks up the Parse
 * "AppXML" row whose refCode matches. It takes the URL of that row's JSON file and fetches it with
 * Volley, builds one SubBannerPojo per sticker and binds the grid adapter. The button then works
 * one of two ways. If the category folder already exists, it opens Preview_Activity for request
 * code 100. Otherwise DownloadImage fetches the selected URLs in the background and writes each
 * one through saveImage.
 */
package com.telrania.glamer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.telrania.glamer.utils.MachoUtils;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubCategoryBannerActivity extends Activity {

	/**
	 * Set in the Parse callback from the row's jsonFile. It stays null if that field can't be read
	 * as a ParseFile.
	 */
	private String urlJsonObj;

	private String TAG = "Sub cAtegory Activity";

	private GridView templatesGridView;

	private ProgressDialog progressDialog;

	public ArrayList<SubBannerPojo> subbannerGridData;
	public String filename;
	Button download;
	public String category;
	public String framesType;

	File isfile;
	Uri yourUri;
	SharedPreferences sp;

	/**
	 * Filled from the adapter on each button press. They are read by index together, so
	 * selectedNames.get(i) names the image at selectedUrls.get(i).
	 */
	ArrayList<String> selectedUrls = new ArrayList<String>();
	ArrayList<String> selectedNames = new ArrayList<String>();

	public static int itsbannerClick;

	String path;
	String shareImageFileName;
	ImageView back_button;
	TextView category_refrence;

	/**
	 * Blocks on network I/O, so it is called only from DownloadImage.doInBackground. It returns
	 * null when the connection or read throws IOException, and also when BitmapFactory can't
	 * decode the bytes. The finally block disconnects in both cases.
	 */
	public static Bitmap getBitmapFromURL(String imageUrl) {
		Bitmap bitmap = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(imageUrl);
			connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			bitmap = BitmapFactory.decodeStream(input);
			input.close();
		} catch (IOException e) {
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return bitmap;

	}

	/**
	 * Method to make json object request
	 */
	private void makeJsonObjectRequest(String urlJsonobj) {

		// Expects an object with an "imageUrl" base string and a "stickers" array. Each item's
		// optional name, changeTag, image and productId become one SubBannerPojo, and missing keys
		// leave those fields unset. Items are appended to subbannerGridData without clearing it
		// first.
		JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
				urlJsonobj, null, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.d(TAG, response.toString());
						try {
							// Parsing json object response
							// response will be a json object
							String ICONURL = response.getString("imageUrl");
							// getString on the array returns its JSON text. It is only printed.
							String APPURL = response.getString("stickers");
							System.out.println("ICONURLLLL" + ICONURL);
							System.out.println("APPURLLLL" + APPURL);
							JSONArray jsonArray = response.getJSONArray(
									"stickers");

							for (int a = 0; a < jsonArray.length(); a++) {
								SubBannerPojo subPojoObjdat = new SubBannerPojo();
								JSONObject item = jsonArray.getJSONObject(a);
								if (item.has("name")) {
									subPojoObjdat.setName(item
											.getString("name"));
								}
								if (item.has("changeTag")) {
									subPojoObjdat.setChangeTag(item
											.getString("changeTag"));
								}
								if (item.has("image")) {
									// The image is the base joined to the item's value with
									// nothing in between: a base of "base/" and an image of
									// "a.png" give "base/a.png".
									subPojoObjdat.setImage(ICONURL
											+ item.getString("image"));
								}
								if (item.has("productId")) {
									subPojoObjdat.setProductId(item
											.getString("productId"));
								}

								subbannerGridData.add(subPojoObjdat);
								System.out.println("LISTTTTAPPSETTING"
										+ subbannerGridData);
							}
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// With an empty list no adapter is set, so
									// subcategoryGridAdapter stays null and the button shows the
									// "not loaded" toast.
									if (subbannerGridData.size() != 0) {
										settingAdapter(subbannerGridData);
									}

								}
							});

						} catch (JSONException e) {
							// Items parsed before the failing one stay in the list, but the
							// adapter is never set, because the UI runnable comes after the loop.
							e.printStackTrace();
							Toast.makeText(getApplicationContext(),
									"Error: " + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						VolleyLog.d(TAG, "Error: " + error.getMessage());
						Toast.makeText(getApplicationContext(),
								error.getMessage(), Toast.LENGTH_SHORT).show();
					}
				});
		// Adding request to request queue
		MachoApplication.getInstance().addToRequestQueue(jsonObjReq);
	}

	/**
	 * Only checks that the path exists, so a category folder counts as downloaded even when it is
	 * empty. A null filename builds a path ending in "null".
	 */
	public boolean isFilePresent() {
		String filename = Environment.getExternalStorageDirectory().toString()
				+ "/.PixelGlamerSticker/" + this.filename;
		File file = new File(filename);
		return file.exists();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Matches the startActivityForResult call in the button handler. Any result code closes
		// this screen once the preview returns.
		if (requestCode == 100) {

			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_sub_category_banner);

		download = (Button) findViewById(R.id.action_button);
		back_button = (ImageView) findViewById(R.id.back_button);
		category_refrence = (TextView) findViewById(R.id.category_refrence);

		sp = getSharedPreferences("PREFERENCE_NAME",
				Context.MODE_PRIVATE);

		// refCode must be a numeric string. A missing or non-numeric extra makes parseInt throw
		// here, before any view gets its data.
		int refCode = Integer.parseInt(getIntent().getStringExtra("refCode"));
		filename = getIntent().getStringExtra("filename");
		category = getIntent().getStringExtra("category");
		framesType = getIntent().getStringExtra("frametype");
		System.out.println("REFFF" + refCode);
		System.out.println("FILEENAMEE" + filename);
		System.out.println("CATEGORYNAME" + category);
		System.out.println("FRAMETYPEE" + framesType);
		category_refrence.setText(category);

		templatesGridView = (GridView) findViewById(R.id.sub_banner_grid_view);

		subbannerGridData = new ArrayList<SubBannerPojo>();
		// stickers already downloaded: offer to apply them
		if (isFilePresent()) {
			download.setText(R.string.apply);
		}

		// We declare the query
		try {

			ParseQuery<ParseObject> query = ParseQuery.getQuery("AppXML");
			// Fetches only the two columns that are read below. The int refCode matches only a
			// numeric column.
			query.selectKeys(Arrays.asList("jsonFile", "jsonChangeTag"));
			query.whereEqualTo("refCode", refCode);
			// Runs the query
			query.getFirstInBackground(new GetCallback<ParseObject>() {
				@Override
				public void done(ParseObject object, ParseException e) {
					if (e == null) {
						try {
							System.out.println("XML FILE:"
									+ object.get("jsonFile"));
							System.out.println("changeTag:"
									+ object.get("jsonChangeTag"));
							try {
								ParseFile jsonFile = (ParseFile) object
										.get("jsonFile");

								urlJsonObj = jsonFile.getUrl();
							} catch (Exception e2) {

								Toast.makeText(SubCategoryBannerActivity.this,
										"No File Avail", Toast.LENGTH_SHORT)
										.show();
							}

							System.out.println("PARSEOBJECTURLLL"
									+ urlJsonObj);
							// Without a network connection no request is sent and the grid stays
							// empty, with no message.
							if (MachoUtils
									.isNetworkAvailable(SubCategoryBannerActivity.this))
								makeJsonObjectRequest(urlJsonObj);
						} catch (IllegalStateException e1) {
							Toast.makeText(SubCategoryBannerActivity.this,
									"No File Avail", Toast.LENGTH_SHORT).show();
						}

					} else {
						Toast.makeText(SubCategoryBannerActivity.this,
								"Exception in Connection", Toast.LENGTH_SHORT)
								.show();

					}
				}
			});
		} catch (Exception e) {
			// Only catches exceptions thrown while building or starting the query. Failures of the
			// query itself arrive in the callback's else branch.
			Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT)
					.show();
		}

		download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Before settingAdapter has run, subcategoryGridAdapter is null. This call
					// then throws the NullPointerException that is caught below.
					if (subcategoryGridAdapter.getItemsUrls() != null) {
						selectedUrls = subcategoryGridAdapter.getItemsUrls();
						selectedNames = subcategoryGridAdapter.getItemsNames();
						if (isFilePresent()) {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									Intent i = new Intent(
											SubCategoryBannerActivity.this,
											Preview_Activity.class);
									startActivityForResult(i, 100);
									// This static flag tells Edit_Image that the request came
									// from this banner screen, with the pack it opens.
									itsbannerClick = 1;
									Edit_Image.fileName = filename;
								}
							});
						} else {

							new DownloadImage().execute();
						}
					}
				} catch (NullPointerException e) {
					Toast.makeText(SubCategoryBannerActivity.this,
							"Sticker are not loaded ", Toast.LENGTH_SHORT)
							.show();
				}

			}
		});
		back_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();

			}
		});
	}

	/**
	 * Created and executed on the UI thread, which also builds the dialog. Only the loop in
	 * doInBackground runs off the main thread.
	 */
	class DownloadImage extends AsyncTask<String, String, Bitmap> {

		Bitmap bitmap;
		ProgressDialogWithNativeAd dialog = new ProgressDialogWithNativeAd(
				SubCategoryBannerActivity.this);

		@Override
		protected Bitmap doInBackground(String... params) {

			try {
				// Any exception, including an index past the end of selectedNames, stops the loop.
				// Images saved before it stay on disk.
				for (int i = 0; i < selectedUrls.size(); i++) {
					bitmap = SubCategoryBannerActivity.getBitmapFromURL(selectedUrls
							.get(i));
					if (bitmap != null) {
						saveImage(selectedNames.get(i), 100, bitmap, filename);
					}
					System.out.println("BITMAP =" + bitmap);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Returns the last bitmap fetched, which may be null. onPostExecute does not use it.
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			// Relabels the button whether or not any image was saved. A later press then takes the
			// preview branch only if the category folder exists.
			setResult(RESULT_OK);
			dialog.dismiss();
			download.setText(R.string.apply);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog.show();
			dialog.setCancelable(false);
		}

	}

	/**
	 * Writes bitmap to <external storage>/<hidden sticker folder>/<categoryName>/<name>.png and
	 * returns false if the path check or the write fails. For example, categoryName "pack1" and
	 * name "rose" give pack1/rose.png. Quality is passed to compress, but the PNG format is
	 * lossless.
	 */
	public boolean saveImage(String name, int Quality, Bitmap bitmap,
			String categoryName) {

		FileOutputStream outStream = null;

		String filepath = Environment.getExternalStorageDirectory().toString()
				+ "/.PixelGlamerSticker/" + categoryName;

		File baseDir = new File(Environment.getExternalStorageDirectory(),
				".PixelGlamerSticker");
		File categoryDir = new File(filepath);
		try {
			// Canonical paths resolve "..", so a categoryName of "../x" escapes the base folder
			// and is refused. So is a name of "../a", which leaves the category folder.
			if (!isWithin(baseDir, categoryDir)
					|| !isWithin(categoryDir, new File(filepath, name + ".png"))) {
				return false;
			}
		} catch (IOException e) {
			return false;
		}

		// Created only after both checks pass. This is the folder that isFilePresent looks for.
		new File(filepath).mkdirs();

		try {

			@SuppressWarnings("unused")
			BitmapFactory.Options options = new BitmapFactory.Options();

			options.inSampleSize = 5;
			// shareImageFileName, isfile, yourUri and path are overwritten on every call, so after
			// a download they describe the last image saved. They are written from the background
			// thread.
			shareImageFileName = filepath + "/" + name + ".png";

			isfile = new File(filepath, name + ".png");
			yourUri = Uri.fromFile(isfile);
			outStream = new FileOutputStream(isfile);
			BufferedOutputStream stream = new BufferedOutputStream(outStream);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, Quality, stream);
				stream.flush();

			} catch (NullPointerException e) {

			} finally {
				// Closing the buffered stream also closes outStream.
				stream.close();
			}

			path = isfile.getPath();
			// Registers the new file with the media store. The completion listener does nothing.
			MediaScannerConnection.scanFile(this,
					new String[] { isfile.toString() }, null,
					new MediaScannerConnection.OnScanCompletedListener() {

						@Override
						public void onScanCompleted(String path, Uri uri) {

						}
					});

		} catch (FileNotFoundException e) {
			// A folder left empty would pass isFilePresent as a downloaded pack.
			new File(filepath).delete();
			return false;
		} catch (IOException e) {
			// The partly written file goes, then the folder if that leaves it empty.
			isfile.delete();
			// File.delete on a folder succeeds only when it is empty, so folders holding images
			// saved earlier survive.
			new File(filepath).delete();
			return false;
		}

		return true;
	}

	private static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		// The separator keeps sibling prefixes out. Base "/s/b" accepts "/s/b" and "/s/b/x", but
		// not "/s/bc".
		return targetPath.equals(basePath)
				|| targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * Each call builds a new adapter on the given list, which is also stored in the field and
	 * passed again through setGridData.
	 */
	public void settingAdapter(ArrayList<SubBannerPojo> subbannerGridData) {

		this.subbannerGridData = subbannerGridData;
		subcategoryGridAdapter = new SubcatgbnrGridViewAdapter(this,
				R.layout.sub_banner_row_layout, this.subbannerGridData);
		subcategoryGridAdapter.setGridData(this.subbannerGridData);
		templatesGridView.setAdapter(subcategoryGridAdapter);
	}

	/**
	 * Stays null until settingAdapter runs. The button handler relies on this to detect that the
	 * stickers have not loaded.
	 */
	SubcatgbnrGridViewAdapter subcategoryGridAdapter;
}
