/*
 * Shows a bottom-sheet dialog for a user met face to face, with their nickname, avatar, a close
 * control and follow controls. onCreateDialog reads the user from the fragment arguments, inflates
 * and binds the layout, and applies a transparent immersion bar. onClick then dismisses the sheet
 * or follows that user, depending on the view. onDismiss releases the immersion bar. onClick
 * relies on onCreateDialog having set inviteUser first.
 */
package com.ss.android.ugc.aweme.face2face;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.gyf.barlibrary.ImmersionBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.base.RemoteImageLoader;
import com.ss.android.ugc.aweme.base.ui.AvatarWithBorderView;
import com.ss.android.ugc.aweme.face2face.net.Face2FaceInviteUser;
import com.ss.android.ugc.aweme.face2face.ui.Face2FaceFollowTextView;

public class Face2FaceFriendDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Loaded from the arguments in onCreateDialog and read by onClick and the view binding.
     */
    private Face2FaceInviteUser inviteUser;
    /**
     * Created in onCreateDialog and destroyed in onDismiss.
     */
    private ImmersionBar immersionBar;

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 95036).isSupported) {
            return;
        }
        // The click is reported to the monitoring agent before it is dispatched.
        ClickAgent.onClick(view);
        if (view.getId() == 2131168041) {
            dismiss();
        } else if (view.getId() == 2131168038) {
            // The follow control and the avatar both follow the user, passing the current follow
            // status.
            Face2Face.followUser(getContext(), inviteUser.getUser().getUid(), inviteUser.getUser().getSecUid(), inviteUser.getUser().getFollowStatus());
        } else if (view.getId() == 2131177166) {
            Face2Face.followUser(getContext(), inviteUser.getUser().getUid(), inviteUser.getUser().getSecUid(), inviteUser.getUser().getFollowStatus());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 95035).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Style 0 is the standard dialog style, combined with a theme resource.
        setStyle(0, 2131493135);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect, false, 95039);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        View inflate = View.inflate(getContext(), 2131690394, null);
        // Each proxy check stands in for a helper step. When a patch claims that step, it is
        // skipped here, and inviteUser may then stay unset.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 95038).isSupported) {
            // Requires arguments holding a Face2FaceInviteUser under "face_to_face_user". With no
            // arguments at all, this call throws.
            this.inviteUser = (Face2FaceInviteUser) getArguments().getSerializable("face_to_face_user");
        }
        if (!PatchProxy.proxy(new Object[]{inflate}, this, patchRedirect, false, 95041).isSupported) {
            ((TextView) ViewCompat.requireViewById(inflate, 2131177187)).setText(this.inviteUser.getUser().getNickname());
            // requireViewById throws if the layout lacks the id, so layout changes must keep these
            // ids.
            AvatarWithBorderView avatarWithBorderView = (AvatarWithBorderView) ViewCompat.requireViewById(inflate, 2131177166);
            RemoteImageLoader.loadImage(avatarWithBorderView, this.inviteUser.getUser().getAvatarMedium());
            avatarWithBorderView.setOnClickListener(this);
            ViewCompat.requireViewById(inflate, 2131168041).setOnClickListener(this);
            ViewCompat.requireViewById(inflate, 2131168038).setOnClickListener(this);
            Face2Face.bindFollowView(getActivity(), this, this.inviteUser.getUser(), (Face2FaceFollowTextView) ViewCompat.requireViewById(inflate, 2131168037));
        }
        // The content view is set only after all views are bound.
        bottomSheetDialog.setContentView(inflate);
        this.immersionBar = ImmersionBar.with(this, bottomSheetDialog).transparentBar();
        this.immersionBar.init();
        return bottomSheetDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, patchRedirect, false, 95040).isSupported) {
            return;
        }
        super.onDismiss(dialogInterface);
        // The bar can be null if onDismiss runs without onCreateDialog having created it.
        if (this.immersionBar != null) {
            this.immersionBar.destroy();
        }
    }
}
