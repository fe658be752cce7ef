/*
 * Builds the signature editor and runs its save. newInstance puts the starting text in the
 * arguments, and onViewCreated turns it into the baseline that leave() compares the input against.
 * The back button and the system back press both go through leave(). save() posts the user id, the
 * nickname and the trimmed text off the main thread, and handleTaskResult deals with the finished
 * task on the UI thread.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.meituan.robust.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.app.api.Api;
import com.ss.android.ugc.aweme.base.api.exceptions.server.ApiServerException;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.presenter.UserResponse;
import com.ss.android.ugc.aweme.services.RetrofitService;

import java.util.HashMap;
import java.util.Map;

import bolts.Task;

/**
 * The editor of a multi-line profile field, the signature (ProfileEditActivity opens it over its
 * page): saving sends it to the server in a background task and the user it answers with becomes
 * the signed-in user. Leaving with an unsaved change asks whether to save it.
 */
public class MultilineInputFragment extends Fragment {
    public static ChangeQuickRedirect sRedirect;
    public static final String TAG = "multiline_input";
    private static final String ARG_TEXT = "text";

    private EditText input;
    private TextView status;
    /**
     * The baseline for the unsaved-change test in leave(); it is reset to the input after a
     * successful save.
     */
    private String original;
    /**
     * Enabled from the start, so the system back press goes to leave() instead of popping the
     * fragment at once.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            leave();
        }
    };

    public static MultilineInputFragment newInstance(String text) {
        MultilineInputFragment fragment = new MultilineInputFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_multiline_input, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A missing argument and an empty one both become "", so an empty input counts as
        // unchanged in either case.
        original = getArguments() == null ? "" : TextUtils.isEmpty(getArguments().getString(ARG_TEXT)) ? "" : getArguments().getString(ARG_TEXT);
        input = view.findViewById(R.id.profile_multiline_input);
        status = view.findViewById(R.id.profile_multiline_status);
        // On a recreate the EditText restores what was typed, and setting the original text here
        // would wipe the unsaved edit.
        if (savedInstanceState == null) {
            input.setText(original);
        }
        view.findViewById(R.id.profile_multiline_back).setOnClickListener(v -> leave());
        view.findViewById(R.id.profile_multiline_save).setOnClickListener(v -> save());
        // Registered against the view's lifecycle, so the callback is dropped together with the
        // view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }

    /** An unchanged text closes at once; a changed one asks first. */
    void leave() {
        // The untrimmed input is compared here, while save() trims it, so typing only a trailing
        // space still brings up the prompt.
        if (TextUtils.equals(original, input.getText().toString())) {
            close();
            return;
        }
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_multiline_save_change)
                .setPositiveButton(R.string.profile_edit_save, new MultilineConfirmClickListener(this))
                .setNegativeButton(R.string.profile_multiline_discard, new MultilineCancelClickListener(this))
                .show();
    }

    /** The answer to "save the change?": save it, or leave without it. */
    void handleDialogChoice(boolean save) {
        if (save) {
            save();
        } else {
            close();
        }
    }

    private void save() {
        User user = AccountProxyService.getUserService().getCurUser();
        // With no signed-in user there is no account to save to, so the edit is dropped and the
        // editor closes.
        if (user == null) {
            close();
            return;
        }
        Map<String, String> fields = new HashMap<>();
        fields.put("user_id", user.getUid());
        fields.put("nickname", user.getNickname());
        // Surrounding whitespace is trimmed, so "  hi \n" is sent as "hi".
        fields.put("signature", input.getText().toString().trim());
        // Clears the error left by an earlier failed attempt before this request starts.
        status.setVisibility(View.GONE);
        // The request runs on a background thread; the body it returns can be null.
        Task.callInBackground(() -> RetrofitService.createIRetrofitServicebyMonsterPlugin(false)
                .createNewRetrofit(Api.BASE_URL).create(SignatureApi.class).update(fields).execute().body())
                .continueWith(new MultilineTaskContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    /** The save's outcome: the answered user is signed in and the editor closes, or the error shows. */
    Object handleTaskResult(Task task) {
        // The task can finish after the view is gone, and then the result is dropped.
        if (getView() == null) {
            return null;
        }
        if (task.isFaulted()) {
            Exception e = task.getError();
            // For an ApiServerException the server's own message is shown, and for any other
            // failure the exception's message.
            status.setText(getString(R.string.profile_action_error,
                    e instanceof ApiServerException ? ((ApiServerException) e).getErrorMsg() : e.getMessage()));
            status.setVisibility(View.VISIBLE);
        } else if (task.getResult() instanceof UserResponse) {
            AccountProxyService.getUserService().setCurUser(((UserResponse) task.getResult()).getUser());
            original = input.getText().toString();
            close();
        }
        return null;
    }

    private void close() {
        // Turned off before popping, so a later back press is no longer routed to leave().
        backCallback.setEnabled(false);
        getParentFragmentManager().popBackStack();
    }

    interface SignatureApi {
        @FormUrlEncoded
        @POST("/aweme/v1/user/profile/update/")
        Call<UserResponse> update(@FieldMap Map<String, String> fields);
    }
}
