package com.telrania.glamer;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, then opens Edit_Image. Edit_Image
 * reads the choice from the static fields below: selectedImagePath is the file it decodes, and
 * outputFileUri the uri it reads the EXIF orientation from (the FileProvider uri of the camera's
 * file, the content uri for the gallery).
 */
public class Preview_Activity extends Activity {

    public static boolean cameraresult, galleryresult;
    public static String selectedImagePath;
    public static Uri outputFileUri;

    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 2;

    Button camera, gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_preview);

        camera = (Button) findViewById(R.id.camera);
        gallery = (Button) findViewById(R.id.gallery);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera app writes the photo into this file, through a content uri that the
                // FileProvider grants it. Both fields are static, so they are still set if this
                // activity is recreated while the camera is open.
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "IMG_" + System.currentTimeMillis() + ".jpg");
                selectedImagePath = file.getPath();
                outputFileUri = FileProvider.getUriForFile(Preview_Activity.this,
                        getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                // setType alone would clear the data, so both are set together.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, GALLERY_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled camera or gallery leaves this screen open for another choice.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CAMERA_REQUEST) {
            cameraresult = true;
            galleryresult = false;
            openEditor();
        } else if (requestCode == GALLERY_REQUEST) {
            galleryresult = true;
            cameraresult = false;
            outputFileUri = data.getData();
            selectedImagePath = getPath(outputFileUri);
            openEditor();
        }
    }

    /**
     * The pack screens opened this screen for a result and close when it comes back.
     */
    private void openEditor() {
        startActivity(new Intent(Preview_Activity.this, Edit_Image.class));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A file path for the picked image: the path of a file uri, the MediaStore DATA column of a
     * media uri, and otherwise a copy of the image in the cache folder.
     */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        if (MediaStore.AUTHORITY.equals(uri.getAuthority())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        }
        if (path == null) {
            path = copyToCache(uri);
        }
        return path;
    }

    /**
     * Returns null when the image cannot be read; Edit_Image then shows "Image recycled".
     */
    private String copyToCache(Uri uri) {
        File file = new File(getCacheDir(), "gallery_image.jpg");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getPath();
    }
}
