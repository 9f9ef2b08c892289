/*
 * Lists images from GlobalMethods.getListOfJesusImages and, on a tap while online, downloads the
 * chosen image with DownloadWallpaperTask. The task streams the image into one fixed cache file
 * while a spinner dialog is shown, then opens a full-screen dialog built from that file. The task
 * and the progress dialog share the fields task and downloadProgressDialog, and the cancel
 * listener on the dialog cancels whatever task is current. Ads load unless the intent says they
 * are removed, and the AdView follows the activity's pause, resume and destroy.
 */
package com.mivivio.eortologio;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.CursorAdapters.JesusImagesSimpleAdapter;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.JesusImageNew;
import com.mivivio.eortologio.dialogs.InfoMenuDialog;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class JesusImagesListActivity extends FragmentActivity implements
		AdapterView.OnItemClickListener {

	JesusImagesSimpleAdapter adapter = null;
	ProgressDialog downloadProgressDialog;
	/**
	 * The download started most recently; the progress dialog's cancel listener acts on this
	 * field.
	 */
	DownloadWallpaperTask task;
	ArrayList<JesusImageNew> jesusImages = new ArrayList<JesusImageNew>();
	private AdView adView;
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initProgressBar();
		if (savedInstanceState == null)
			overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
		setContentView(R.layout.lv_custom_names);
		GlobalMethods.loadActionBar(this);

		list = (ListView) findViewById(R.id.listCustomNames);
		// The same list backs the adapter and the click handler, so a click position indexes both.
		jesusImages = GlobalMethods.getListOfJesusImages();
		adapter = new JesusImagesSimpleAdapter(getBaseContext(), jesusImages);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);

		// The caller passes true to skip loading ads.
		boolean removeAdds = getIntent().getBooleanExtra("sAddsAreRemoved", false);
		if (!removeAdds)
			showAdds();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.jesus_image_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		} else if (item.getItemId() == R.id.menu_info) {
			InfoMenuDialog.newInstance(getString(R.string.dialogInfo),
					getString(R.string.dialogInfoJesusImagesDetails), getString(R.string.app_name_JesusImages))
					.show(getSupportFragmentManager(), "DIALOG_TAG");
			return true;
		} else
			return super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// adView stays null when ads were skipped or Play services were unavailable, so every
		// lifecycle call checks it first.
		if (adView != null)
			adView.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null)
			adView.resume();
		MyApplication.activityResumed();
	}

	@Override
	public void onPause() {
		// The ad is paused before the activity's own onPause.
		if (adView != null)
			adView.pause();
		super.onPause();
		MyApplication.activityPaused();
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.anim_slide_out_right);
	}

	private void showAdds() {
		int isPlayServicesAvailable = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getBaseContext());
		// Ads load only when Play services report SUCCESS.
		if (isPlayServicesAvailable == ConnectionResult.SUCCESS) {
			adView = (AdView) findViewById(R.id.adView);
			AdRequest request = new AdRequest.Builder().build();
			adView.loadAd(request);
			adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					adView.setVisibility(View.VISIBLE);
					try {
						// If resolving the transparent colour throws, the banner gets a black
						// background instead.
						adView.setBackgroundColor(getResources().getColor(
								android.R.color.transparent));

					} catch (Exception e) {
						adView.setBackgroundColor(Color.BLACK);
					}
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					super.onAdFailedToLoad(loadAdError);
					// A failed load hides the banner only if no earlier ad made it visible, so a
					// shown ad stays on screen after a later failure.
					if (adView.getVisibility() != View.VISIBLE)
						adView.setVisibility(View.GONE);
				}
			});
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		if (GlobalMethods.isOnline(this)) {
			// A new progress dialog is built for each download, before the task field is replaced.
			initProgressBar();
			task = new DownloadWallpaperTask(jesusImages.get(pos).getTitle());
			// The image link is the task's only parameter; its title becomes the title of the
			// result dialog.
			task.execute(new String[] { jesusImages.get(pos).getImgLink() });
		} else {
			GlobalMethods
					.showTheCrouton(
							JesusImagesListActivity.this,
							"ΓΙΑ ΝΑ ΠΡΟΒΛΗΘΕΙ Η ΕΙΚΟΝΑ ΣΕ ΠΛΗΡΗ ΟΘΟΝΗ, ΠΡΕΠΕΙ ΝΑ ΕΙΣΤΕ ΣΥΝΔΕΔΕΜΕΝΟΙ ΣΤΟ INTERNET. ΔΟΚΙΜΑΣΤΕ ΤΗΝ ΣΥΝΔΕΣΗ ΣΑΣ ΚΑΙ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ",
							Style.ALERT);
		}
	}

	private void initProgressBar() {
		// initialize the ProgressDialog
		downloadProgressDialog = new ProgressDialog(this);
		downloadProgressDialog
				.setTitle(getResources().getString(R.string.downloadSaintImageTitle));
		downloadProgressDialog.setCancelable(true);
		// Because the dialog is cancelable, back or cancel triggers task.cancel(true) on the
		// current task.
		downloadProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				task.cancel(true);

			}
		});
		downloadProgressDialog.setMessage(getResources().getString(R.string.downloadSaintImageMsg));
		// The spinner style is used, but onProgressUpdate still pushes percentage values into it.
		downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		downloadProgressDialog.setProgress(0);
	}

	/**
	 * Downloads one URL into the cache file, reports percent progress, and returns "" on success
	 * or null on any exception.
	 */
	private class DownloadWallpaperTask extends AsyncTask<String, Integer, String> {
		String _sName;
		Handler handler;

		public DownloadWallpaperTask(String sName) {
			_sName = sName;
			// The Handler is built when the task is constructed in onItemClick on the main thread,
			// so the error toast it posts runs on that thread.
			handler = new Handler();
		}

		@Override
		protected String doInBackground(String... sUrl) {
			InputStream input = null;
			OutputStream output = null;
			try {
				URL url = new URL(sUrl[0]);
				URLConnection connection = url.openConnection();
				connection.connect();
				int fileLength = connection.getContentLength();
				// The body is read through the same connection that gave the content length.
				input = new BufferedInputStream(connection.getInputStream(), 8192);
				// Output stream to write file
				String sPath = getBaseContext().getCacheDir().getPath() + "/downloadedfile.jpg";

				// Each download overwrites the same cache file.
				output = new FileOutputStream(sPath);
				// The image is read in 128-byte chunks, with one progress update per chunk; for
				// example, a 1000-byte file reads 384 bytes after three chunks and reports 38.
				byte data[] = new byte[128];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// total is a long, so multiplying by 100 cannot overflow; 30,000,000 × 100
					// would go past the int range.
					publishProgress((int) ((total * 100) / fileLength));
					output.write(data, 0, count);
				}
				output.flush();
				output.close();
				input.close();

			} catch (Exception e) {
				// On failure both streams are closed quietly, a toast is posted, and null signals
				// the error to onPostExecute.
				try {
					if (output != null)
						output.close();
					if (input != null)
						input.close();
				} catch (Exception e2) {
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getBaseContext(),
								"ΠΑΡΟΥΣΙΑΣΤΗΚΕ ΣΦΑΛΜΑ. ΠΑΡΑΚΑΛΟΥΜΕ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ.", Toast.LENGTH_LONG)
								.show();
					}
				});
				return null;
			}
			// The value only tells success ("") from failure (null); onPostExecute rebuilds the
			// same path.
			return "";
		}

		@Override
		public void onPreExecute() {
			// Progress is reset before showing, because the same dialog field is reused across
			// downloads.
			downloadProgressDialog.setProgress(0);
			downloadProgressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			// The screen was closed or rotated while the image was loading.
			if (isDestroyed())
				return;
			// The spinner is dismissed before the image dialog is built.
			downloadProgressDialog.dismiss();
			downloadProgressDialog.setProgress(0);
			// The download failed, and the cache file holds an earlier or partial image.
			if (result == null)
				return;
			String sPath = getBaseContext().getCacheDir().getPath() + "/downloadedfile.jpg";

			final Dialog dlg = new Dialog(JesusImagesListActivity.this);
			dlg.setTitle(_sName);
			LayoutInflater inflater = (LayoutInflater) getBaseContext()
					.getSystemService(LAYOUT_INFLATER_SERVICE);
			// The dialog_list layout supplies the image view and a cancel button that dismisses
			// the dialog.
			View layout = inflater.inflate(R.layout.dialog_list, null, false);
			ImageView imgView = (ImageView) layout.findViewById(R.id.imgViewSaint);
			Button btnCancelDialog = (Button) layout.findViewById(R.id.btnCancel);
			btnCancelDialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dlg.dismiss();
				}
			});
			// Drawable.createFromPath returns null if the file cannot be decoded, which leaves the
			// image view empty.
			Drawable draw = Drawable.createFromPath(sPath);
			imgView.setImageDrawable(draw);
			imgView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					return false;
				}
			});
			dlg.setContentView(layout);
			dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
				}
			});
			// The window's attributes are copied and widened to MATCH_PARENT, then applied after
			// show() so the dialog fills the screen.
			final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.copyFrom(dlg.getWindow().getAttributes());
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			dlg.show();
			dlg.getWindow().setAttributes(layoutParams);
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			// progress[0] is the percentage computed in doInBackground.
			downloadProgressDialog.setProgress(progress[0]);

		}
	}
}
