/*
 * Serializable list entry that pairs a user with an invite status, both mapped by Gson. Equality
 * and hashing combine the two fields. The clone builds a new holder that shares the same User
 * reference, so a change made through the copy's user is also seen by the original. Each method
 * first asks PatchProxy; when a patch claims the call, its result is returned and the body is
 * skipped.
 */
package com.ss.android.ugc.aweme.face2face.net;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.Serializable;

public final class Face2FaceInviteUser implements Serializable {
    /**
     * Hook read by every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("f2f_invite_status")
    public int face2FaceInviteStatus;

    @SerializedName("user_info")
    public User user;

    public final void setUser(User user) {
        this.user = user;
    }

    /**
     * Never returns null: a missing user yields an empty placeholder.
     */
    public final User getUser() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 95109);
        if (result.isSupported) {
            return (User) result.result;
        } else if (this.user == null) {
            // The placeholder is not stored, so each call on a null user returns a different empty
            // User, and the field stays null.
            return new User();
        } else {
            return this.user;
        }
    }

    @Override
    public final int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 95107);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reads the field directly; a null user hashes as zero, matching how equals treats null.
        return (this.user != null ? this.user.hashCode() : 0) + this.face2FaceInviteStatus;
    }

    @Override
    public final boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 95108);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (this == other) {
            return true;
        } else {
            if (other == null) {
                return false;
            }
            if (getClass() != other.getClass()) {
                return false;
            }
            Face2FaceInviteUser face2FaceInviteUser = (Face2FaceInviteUser) other;
            if (this.face2FaceInviteStatus != face2FaceInviteUser.face2FaceInviteStatus) {
                return false;
            }
            // Two entries are equal only when the statuses match and the users are both null or
            // equal by User.equals.
            if (this.user != null) {
                return this.user.equals(face2FaceInviteUser.user);
            }
            return face2FaceInviteUser.user == null;
        }
    }

    @Override
    public final Face2FaceInviteUser clone() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 95106);
        if (result.isSupported) {
            return (Face2FaceInviteUser) result.result;
        }
        // Built field by field without super.clone, so it works without Cloneable.
        Face2FaceInviteUser face2FaceInviteUser = new Face2FaceInviteUser();
        face2FaceInviteUser.setUser(this.user);
        face2FaceInviteUser.face2FaceInviteStatus = this.face2FaceInviteStatus;
        return face2FaceInviteUser;
    }
}
