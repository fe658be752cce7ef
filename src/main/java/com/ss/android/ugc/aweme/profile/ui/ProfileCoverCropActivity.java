package com.ss.android.ugc.aweme.profile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.newmedia.MediaPathUtils;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.profile.model.AvatarUri;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.CoverUploadCallback;
import com.ss.android.ugc.aweme.profile.presenter.CoverUploadPresenter;
import com.ss.android.ugc.aweme.profile.presenter.UserPresenter;
import com.ss.android.ugc.aweme.profile.ui.widget.CoverWindowView;
import com.ss.android.ugc.aweme.profile.ui.widget.PinchImageView;

import bolts.Task;

/**
 * The older cover crop page (the cover library's is profile.cover.ProfileCoverCropActivity): a
 * picture picked from the album, moved and pinched under the cover's window (CoverWindowView). Save
 * cuts out the part in the window (CoverCropCallable), uploads it and makes it the signed-in user's
 * cover; the page then closes. Signed out, it closes at once.
 */
public class ProfileCoverCropActivity extends AppCompatActivity implements WeakHandler.IHandler, CoverUploadCallback {
    public static ChangeQuickRedirect sRedirect;

    private static final int REQUEST_PICTURE = 1;
    private static final String KEY_PICTURE = "picture";

    /** Told of the file the cropped cover was saved to (null when it could not be saved). */
    interface OnCoverSavedListener {
        void onCoverSaved(String path);
    }

    PinchImageView mCoverImage;
    CoverWindowView mCoverWindow;
    Bitmap mSourceBitmap;
    /** The picked picture's file, kept over a recreate (rotation) to decode it again. */
    private String mSourcePath;
    /** The window's place on the page, taken at the first layout. */
    Rect mVisibleRect;
    OnCoverSavedListener mCoverListener;

    private TextView status;
    private CoverUploadPresenter uploadPresenter;
    private final UserPresenter userPresenter = new UserPresenter(new WeakHandler(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AccountProxyService.getUserService().isLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.profile_cover_crop_old_activity);
        mCoverImage = findViewById(R.id.profile_cover_crop_image);
        mCoverWindow = findViewById(R.id.profile_cover_crop_window);
        status = findViewById(R.id.profile_status);
        mCoverWindow.addOnLayoutChangeListener(new CoverLayoutChangeListener(this));
        mCoverWindow.post(new CoverCropRunnable(this));
        mCoverListener = this::upload;
        findViewById(R.id.profile_back).setOnClickListener(v -> finish());
        findViewById(R.id.profile_cover_crop_save).setOnClickListener(v -> save());
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_PICTURE);
        } else if (savedInstanceState.getString(KEY_PICTURE) != null) {
            showPicture(savedInstanceState.getString(KEY_PICTURE));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PICTURE, mSourcePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICTURE) {
            return;
        }
        showPicture(resultCode == RESULT_OK && data != null ? MediaPathUtils.getPath(this, data.getData()) : null);
    }

    private void showPicture(String path) {
        mSourcePath = path;
        mSourceBitmap = path == null ? null : BitmapUtils.rotateBitmap(BitmapUtils.getBitmapFromSD(path, 1080, 1080), BitmapUtils.readPictureDegree(path));
        if (mSourceBitmap == null) {
            finish();
            return;
        }
        mCoverImage.setImageBitmap(mSourceBitmap);
        if (mVisibleRect != null) {
            mCoverImage.setDisplayWindowRect(mVisibleRect);
        }
    }

    private void save() {
        if (mSourceBitmap == null) {
            return;
        }
        status.setVisibility(View.GONE);
        Task.callInBackground(new CoverCropCallable(this)).continueWith(new CoverSavedContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    private void upload(String path) {
        if (uploadPresenter == null) {
            uploadPresenter = new CoverUploadPresenter();
            uploadPresenter.setCallback(this);
        }
        uploadPresenter.upload(path);
    }

    @Override
    public void onUploadSuccess(AvatarUri uri) {
        userPresenter.updateCover(uri == null ? null : uri.uri, 0);
    }

    @Override
    public void onUploadFailed(Exception e) {
        showFailure();
    }

    /** The server's answer to the cover change: the user with the new cover, or why not. */
    @Override
    public void handleMsg(Message msg) {
        if (msg.obj instanceof User) {
            AccountProxyService.getUserService().setCurUser((User) msg.obj);
            finish();
        } else {
            showFailure();
        }
    }

    private void showFailure() {
        status.setText(R.string.profile_cover_set_failed);
        status.setVisibility(View.VISIBLE);
    }
}
