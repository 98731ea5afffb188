package com.telrania.glamer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the finished picture and saves it as a PNG in the public Pictures folder. The picture and
 * its name are handed over through bitmapInformation before the activity starts.
 */
public class Final_View extends Activity {

    private static Bitmap finalBitmap;
    private static String fileName;
    private static String savedPath;

    ImageView final_image;
    TextView saved_path;

    public static void bitmapInformation(Bitmap bitmap, String name) {
        finalBitmap = bitmap;
        fileName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_final_view);

        final_image = (ImageView) findViewById(R.id.final_image);
        saved_path = (TextView) findViewById(R.id.saved_path);

        final_image.setImageBitmap(finalBitmap);

        // The picture is saved once; a recreated activity (e.g. after a rotation) only shows it.
        if (savedInstanceState == null) {
            savedPath = saveImage();
        }
        if (savedPath != null) {
            saved_path.setText("Saved to " + savedPath);
        }
    }

    /**
     * Writes <name>.png, or <name>_<time>.png when that file is already there, so that an earlier
     * picture is not overwritten. Returns the file's path, or null if it could not be written.
     */
    private String saveImage() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, fileName + ".png");
        if (file.exists()) {
            file = new File(dir, fileName + "_" + System.currentTimeMillis() + ".png");
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return null;
        }

        // Makes the picture show up in the gallery.
        MediaScannerConnection.scanFile(this, new String[]{file.toString()}, null, null);

        Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
        return file.getPath();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert_box = new AlertDialog.Builder(
                Final_View.this);
        alert_box.setTitle("Exit");
        alert_box.setIcon(R.mipmap.ic_launcher);

        alert_box.setMessage("Do you really want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Final_View.this.finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = alert_box.create();
        alert.show();
    }
}
