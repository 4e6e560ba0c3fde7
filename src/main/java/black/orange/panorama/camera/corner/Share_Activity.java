/*
 * Displays a saved picture and offers to send it to another app. onCreate initialises the mobile
 * ads SDK, reads the file path from the "path" extra, decodes that file into the image view and
 * wires Share and Back. share() wraps the file in an ACTION_SEND intent and shows a chooser.
 */
package black.orange.panorama.camera.corner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import app.ads.ui.ShareCallbackNoOp;

import com.google.android.gms.ads.MobileAds;

import java.io.File;

/**
 * Shows the picture at the "path" extra and shares it with any app that takes images.
 */
public class Share_Activity extends Activity {
    public String path;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        MobileAds.initialize(this, new ShareCallbackNoOp(this));
        path = getIntent().getStringExtra("path");
        imageView = findViewById(R.id.share_image);
        // decodeFile returns null for a file it cannot read, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void share() {
        // The picture goes out as a file Uri, which the default VM policy would refuse.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent send = new Intent(Intent.ACTION_SEND);
        // The type is declared as JPEG whatever the file actually holds.
        send.setType("image/jpeg");
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        // The chooser asks for the target app each time instead of using a default.
        startActivity(Intent.createChooser(send, "Share via"));
    }
}
