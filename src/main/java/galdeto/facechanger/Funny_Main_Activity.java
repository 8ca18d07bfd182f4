/*
 * Lets the user pick a gallery photo, crop it and pass it to the editor. The picker result is
 * copied into an app-private temp file, whose path goes to CropImage; when cropping returns, the
 * same file is decoded into Funny_Glob.bmp and Funny_Edit_Activity replaces this screen. The two
 * result branches must run in that order, since the crop branch reads the file the gallery branch
 * wrote.
 */
package galdeto.facechanger;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Funny_Main_Activity extends Activity
{
	public static final int REQUEST_CODE_GALLERY = 1;
	public static final int REQUEST_CODE_CROP_IMAGE = 2;
	/**
	 * The gallery branch fills this file, the crop screen writes its result back to the same path,
	 * and the crop branch decodes it.
	 */
	File mFileTemp;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
		mFileTemp = new File(getFilesDir(), "temp_photo.jpg");

		findViewById(R.id.btngallery).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(photoPickerIntent, REQUEST_CODE_GALLERY);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled pick or crop ends the flow and leaves the user on this screen.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CODE_GALLERY) {
			try {
				InputStream inputStream = getContentResolver().openInputStream(data.getData());
				FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
				byte[] buffer = new byte[8192];
				// Each read returns at most 8192 bytes and -1 at end of stream; a 20,000-byte
				// photo needs at least three reads, such as 8192, 8192 and 3616.
				for (int n; (n = inputStream.read(buffer)) > 0;) {
					fileOutputStream.write(buffer, 0, n);
				}
				fileOutputStream.close();
				inputStream.close();

				Intent crop = new Intent(this, CropImage.class);
				crop.putExtra(CropImage.IMAGE_PATH, mFileTemp.getPath());
				startActivityForResult(crop, REQUEST_CODE_CROP_IMAGE);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (requestCode == REQUEST_CODE_CROP_IMAGE) {
			// The bitmap reaches the editor through this static field, not the intent; decodeFile
			// gives null if the file can't be decoded.
			Funny_Glob.bmp = BitmapFactory.decodeFile(mFileTemp.getPath());
			Intent edit = new Intent(getApplicationContext(), Funny_Edit_Activity.class);
			edit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(edit);
		}
	}

	@Override
	public void onBackPressed()
	{
		// Back always goes to the start screen rather than to whatever activity lies below this
		// one.
		Intent intent = new Intent(getApplicationContext(), Funny_Start_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
	}
}
