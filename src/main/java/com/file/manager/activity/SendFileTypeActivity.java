/*
 * Shows how many files of five categories (images, videos, audio, documents and APKs) are
 * available and hands each category row to its own click listener. initViews finds the rows and
 * text views, initData copies each count from AppDataHolder into a field and writes it into the
 * matching text, and initListeners wires the back button and the five rows. initData writes into
 * views that initViews looked up, so the views must be found first. Static accessors expose the
 * cached counts to code outside the class.
 */
package com.file.manager.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.file.explorer.manager.useful.R;

import org.velvatra.ui.ApkTypeClickListener;
import org.velvatra.ui.AppDataHolder;
import org.velvatra.ui.AudioTypeClickListener;
import org.velvatra.ui.BaseActivity;
import org.velvatra.ui.DocumentTypeClickListener;
import org.velvatra.ui.ImageTypeClickListener;
import org.velvatra.ui.SendFileTypeBackListener;
import org.velvatra.ui.VideoTypeClickListener;

public class SendFileTypeActivity extends BaseActivity {
    private ImageView backButton;
    private RelativeLayout imageLayout;
    private TextView imageCountText;
    private RelativeLayout videoLayout;
    private TextView videoCountText;
    private RelativeLayout audioLayout;
    private TextView audioCountText;
    private RelativeLayout documentLayout;
    private TextView documentCountText;
    private RelativeLayout apkLayout;
    private TextView apkCountText;
    /**
     * Counts are copied from AppDataHolder once in initData and kept here for the static
     * accessors; they are not refreshed if the holder changes later.
     */
    private int imageCount;
    private int videoCount;
    private int audioCount;
    private int documentCount;
    private int apkCount;

    /**
     * Static accessors taking the instance let outside code read the private counts; each returns
     * the value cached by the last initData, or 0 before it runs.
     */
    public static int getImageCount(SendFileTypeActivity instance) {
        return instance.imageCount;
    }

    public static int getVideoCount(SendFileTypeActivity instance) {
        return instance.videoCount;
    }

    public static int getAudioCount(SendFileTypeActivity instance) {
        return instance.audioCount;
    }

    public static int getDocumentCount(SendFileTypeActivity instance) {
        return instance.documentCount;
    }
    
    public static int getApkCount(SendFileTypeActivity instance) {
        return instance.apkCount;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.av;
    }

    @Override
    protected void initViews() {
        // initData and initListeners dereference these fields, so an id missing from the layout
        // leaves a null that fails there.
        backButton = (ImageView) findViewById(R.id.f3);
        imageLayout = (RelativeLayout) findViewById(R.id.hn);
        imageCountText = (TextView) findViewById(R.id.hp);
        videoLayout = (RelativeLayout) findViewById(R.id.hk);
        videoCountText = (TextView) findViewById(R.id.jn);
        audioLayout = (RelativeLayout) findViewById(R.id.hh);
        audioCountText = (TextView) findViewById(R.id.jp);
        documentLayout = (RelativeLayout) findViewById(R.id.hq);
        documentCountText = (TextView) findViewById(R.id.hs);
        apkLayout = (RelativeLayout) findViewById(R.id.jr);
        apkCountText = (TextView) findViewById(R.id.jt);
    }

    @Override
    protected void initData() {
        super.initData();

        // Set image count
        imageCount = AppDataHolder.getInstance().getImageCount();
        // Appending an empty string turns the count into text; passing the int alone would select
        // setText's resource-id overload, so a count of 12 would be looked up as string resource
        // 12.
        imageCountText.setText(imageCount + "");

        // Set video count
        videoCount = AppDataHolder.getInstance().getVideoCount();
        videoCountText.setText(videoCount + "");

        // Set audio count
        audioCount = AppDataHolder.getInstance().getAudioCount();
        audioCountText.setText(audioCount + "");

        // Set document count
        documentCount = AppDataHolder.getInstance().getDocumentCount();
        documentCountText.setText(documentCount + "");
        
        // Set apk count
        apkCount = AppDataHolder.getInstance().getApkCount();
        apkCountText.setText(apkCount + "");
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // Back
        backButton.setOnClickListener(new SendFileTypeBackListener(this));

        // Image
        imageLayout.setOnClickListener(new ImageTypeClickListener(this));

        // Video
        videoLayout.setOnClickListener(new VideoTypeClickListener(this));

        // Audio
        audioLayout.setOnClickListener(new AudioTypeClickListener(this));

        // Document
        documentLayout.setOnClickListener(new DocumentTypeClickListener(this));
        
        // The APK row is wired like the other four categories, with a listener that receives this
        // activity.
        apkLayout.setOnClickListener(new ApkTypeClickListener(this));
    }
}
