package com.ss.android.ugc.aweme;

import android.app.Application;
import android.content.Context;
import com.ss.android.ugc.vcd.VcdPopupSettings;
import java.util.List;

/** The account-linking (vcd) service, which links this account with the partner app's. */
public interface IVcdService {
    /** The service while the app registers no other. */
    IVcdService DEFAULT = new IVcdService() {
    };

    /** On while the server's settings carry the account-linking config ("vcd_v2_popup"). */
    default boolean isEnabled() {
        return VcdPopupSettings.get() != null;
    }

    /** Asks the partner app to grant the request's scopes; without the partner's sign-in the request fails (-1). */
    default void authorizeVcd(AuthRequest request) {
        if (request != null && request.callback != null) request.callback.onFailure(-1, null);
    }

    /**
     * Links the param's account with the partner's (services/VcdService does it). Without a service
     * that can, the request is cancelled.
     */
    default void authorizeVcd(AuthorizeParam param, boolean useLoginEntrance) {
        if (param != null && param.callback != null) param.callback.onCancel();
    }

    /** An account-linking authorization: the account's details, where it runs and who hears the result. */
    final class AuthorizeParam {
        public Context context;
        public Application application;
        /** Whether a request that can't run says so (a toast, a cancel). */
        public boolean shouldShowToastWhenInvalid;
        public Callback callback;
        public Object accountListener;
        public String accountAvatarMajorUrl;
        public String accountUserId;
        public int accountUserGender;
        public String accountUserName;
        public String accountVcdInfo;
        public boolean accountUserSafe;
        public String accountUserVerifiedAgency;
        public boolean accountUserSkipAvatar;

        public interface Callback {
            void onSuccess();

            void onError(int code, String message);

            void onCancel();
        }
    }

    /** A request to link the account for some scopes (account, fans, relation...). */
    final class AuthRequest {
        public final List<String> scopes;
        public final String enterFrom;
        public final boolean showUI;
        public final Callback callback;

        public AuthRequest(List<String> scopes, String enterFrom, boolean showUI, Callback callback) {
            this.scopes = scopes;
            this.enterFrom = enterFrom;
            this.showUI = showUI;
            this.callback = callback;
        }

        /** The outcome of an authorization. */
        public interface Callback {
            void onSuccess();

            void onFailure(int code, String message);
        }
    }

    /** The callback under the names the dialogs use. */
    interface Auth {
        interface Callback extends AuthRequest.Callback {
        }
    }

    interface Callbacks {
        interface AuthCallback extends AuthRequest.Callback {
        }
    }
}
