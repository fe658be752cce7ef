/*
 * Lets the signed-in user change nickname, signature and avatar, then posts all of them in one
 * form request. The signature is edited in a fragment added over the page, and when the back stack
 * empties the shown text is read again from the signed-in user. Picking an avatar starts an upload
 * whose callbacks store the returned uri and show the picture, and save() includes that uri only
 * once the upload has succeeded. The request runs through TaskExecutor, and its result reaches
 * handleMessage on the main-thread handler, where a UserResponse replaces the signed-in user and
 * closes the page.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.common.utility.BitmapUtils;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.TaskExecutor;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.newmedia.MediaPathUtils;
import com.ss.android.ugc.aweme.profile.model.AvatarUri;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.AvatarUploadCallback;
import com.ss.android.ugc.aweme.profile.presenter.AvatarUploadPresenter;
import com.ss.android.ugc.aweme.profile.presenter.UserResponse;
import com.ss.android.ugc.aweme.profile.util.ServerImageUploader;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the signed-in user's name and signature (route "aweme://profile_edit", or start()): saving
 * sends them to the server, and the user it answers with becomes the signed-in user. The signature
 * opens its multi-line editor (MultilineInputFragment) over the page. The avatar picks a picture from
 * the album, which AvatarUploadPresenter uploads; saving then makes it the avatar. Signed out, the
 * page closes at once.
 */
public class ProfileEditActivity extends AppCompatActivity implements Handler.Callback, AvatarUploadCallback {
    /** Set by the callers on my profile page. */
    public static final String EXTRA_FLAG = "extra_flag";
    /**
     * Request code for the album pick; onActivityResult ignores results that arrive under any
     * other code.
     */
    private static final int REQUEST_AVATAR = 1;
    /** The largest side (px) the picked avatar is shown at. */
    private static final int AVATAR_SIZE = 480;

    /**
     * Runs handleMessage on the UI thread, so results of the background save can update views
     * directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Snapshot of the signed-in user taken in onCreate; save() takes the uid from it.
     */
    private User user;
    private EditText nickname;
    private TextView signature;
    private TextView status;
    private ImageView avatar;
    private AvatarUploadPresenter avatarPresenter;
    /** The uri the picked avatar was uploaded under, saved with the profile. */
    private String avatarUri;
    /**
     * Local file of the latest pick, kept so onUploadComplete can decode the same picture once the
     * upload finishes.
     */
    private String avatarPath;

    /**
     * The given extras are copied into the intent with putExtras.
     */
    public static void start(Activity activity, Bundle extras) {
        activity.startActivity(new Intent(activity, ProfileEditActivity.class).putExtras(extras));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = AccountProxyService.getUserService().getCurUser();
        // Signed out there is no uid to save under, so the page closes before any view is set up.
        if (user == null) {
            finish();
            return;
        }
        setContentView(R.layout.profile_edit_activity);
        nickname = findViewById(R.id.profile_edit_nickname);
        signature = findViewById(R.id.profile_edit_signature);
        status = findViewById(R.id.profile_status);
        // On recreation the EditText restores the unsaved typing, so the nickname is filled from
        // the user only on a fresh start.
        if (savedInstanceState == null) {
            nickname.setText(user.getNickname());
        }
        // Unlike the nickname, the signature is refilled from the user snapshot on every creation.
        signature.setText(user.getSignature());
        // Opens the editor on the current text, on top of the whole content view and on the back
        // stack, so Back closes it.
        signature.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, MultilineInputFragment.newInstance(signature.getText().toString()), MultilineInputFragment.TAG)
                .addToBackStack(MultilineInputFragment.TAG).commit());
        // Fires on every back-stack change, but reads the signature again only once the stack is
        // empty, that is, after the editor has gone. It reads from the current signed-in user
        // rather than the snapshot, so whatever signature that user holds now replaces the shown
        // text.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            User current = AccountProxyService.getUserService().getCurUser();
            if (getSupportFragmentManager().getBackStackEntryCount() == 0 && current != null) {
                signature.setText(current.getSignature());
            }
        });
        avatar = findViewById(R.id.profile_edit_avatar);
        avatar.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_AVATAR));
        findViewById(R.id.profile_back).setOnClickListener(v -> finish());
        findViewById(R.id.profile_edit_save).setOnClickListener(v -> save());
    }

    private void save() {
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", user.getUid());
        // Both texts are trimmed, so " Ann " is sent as "Ann", and an empty field is sent as an
        // empty string.
        fields.put("nickname", nickname.getText().toString().trim());
        fields.put("signature", signature.getText().toString().trim());
        // Set only by a successful upload, so a save made before that, or with no pick at all,
        // leaves the avatar field out.
        if (avatarUri != null) {
            fields.put("avatar_uri", avatarUri);
        }
        // Clears an earlier error before the new attempt.
        status.setVisibility(View.GONE);
        // The request and its body read run off the main thread with the handler and what 0;
        // handleMessage tells success from failure by the object's type, not by what.
        TaskExecutor.getInstance().submit(handler, () -> RetrofitService.createIRetrofitServicebyMonsterPlugin(false)
                .createNewRetrofit(Api.BASE_URL).create(EditApi.class).update(fields).execute().body(), 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof UserResponse) {
            // The user from the response becomes the signed-in user before the page closes.
            AccountProxyService.getUserService().setCurUser(((UserResponse) msg.obj).getUser());
            finish();
        } else if (msg.obj instanceof Exception) {
            Exception e = (Exception) msg.obj;
            // An ApiServerException shows the server's own message; any other exception shows
            // getMessage.
            status.setText(getString(R.string.profile_action_error,
                    e instanceof ApiServerException ? ((ApiServerException) e).getErrorMsg() : e.getMessage()));
            status.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or missing data leaves the running upload and the
        // shown picture alone.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null) {
            return;
        }
        // A picked uri with no resolvable file path also ends here, with no upload.
        String path = MediaPathUtils.getPath(this, data.getData());
        if (path == null) {
            return;
        }
        // Each pick gets its own presenter, and the previous pick's upload is cancelled.
        if (avatarPresenter != null) {
            // Cancels the previous pick's upload before its presenter is replaced.
            avatarPresenter.cancel();
        }
        avatarPresenter = new AvatarUploadPresenter();
        // The uploader reports back to the new presenter through a WeakHandler that wraps it.
        avatarPresenter.setUploader(new ServerImageUploader(new WeakHandler(avatarPresenter)));
        avatarPresenter.setCallback(this);
        status.setVisibility(View.GONE);
        // Stored before the upload starts, so the completion callback decodes the file that was
        // just picked.
        avatarPath = path;
        // The upload takes a list, which here holds only this path.
        avatarPresenter.uploadFiles(new ArrayList<>(Collections.singletonList(path)), 0);
    }

    @Override
    protected void onDestroy() {
        // Cancels a running upload, so its callbacks do not arrive for a page that is gone.
        if (avatarPresenter != null) {
            avatarPresenter.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onUrlReceived(String url) {
    }

    @Override
    public void onUploadSuccess(AvatarUri uri) {
        // Only stores the uri for the next save(); nothing is sent here.
        avatarUri = uri.uri;
    }

    @Override
    public void onUploadFailed(Exception e) {
        // The failure text is e.getMessage() as is, with no server-message lookup as in
        // handleMessage.
        status.setText(getString(R.string.profile_action_error, e.getMessage()));
        status.setVisibility(View.VISIBLE);
    }

    /** The upload is done: the picked picture shows as the avatar to save. */
    @Override
    public void onUploadComplete(List<? extends AvatarUri> uris) {
        // A null or empty result keeps the old image; otherwise the picture is decoded from
        // avatarPath.
        if (uris != null && !uris.isEmpty()) {
            avatar.setImageBitmap(BitmapUtils.getBitmapFromSD(avatarPath, AVATAR_SIZE, AVATAR_SIZE));
        }
    }

    /**
     * A form-encoded POST in which every map entry becomes one form field; the answer is read as a
     * UserResponse.
     */
    interface EditApi {
        @FormUrlEncoded
        @POST("/aweme/v1/user/profile/update/")
        Call<UserResponse> update(@FieldMap Map<String, String> fields);
    }
}
