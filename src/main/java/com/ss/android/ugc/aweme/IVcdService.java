package com.ss.android.ugc.aweme;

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
