/*
 * Builds the icon, title, subtitle and time label for one session row from the SessionInfo given
 * at construction. Each getter branches on session.getSessionType(). Types 0 and 20 are cast to
 * SendingSession for the send-state icon. Type 0 is cast to BaseSessionAction for a user-based
 * title. Type 2 is cast to NamedSession for a prefixed subtitle. Every method first asks
 * PatchProxy for a replacement result and returns it when one is supported.
 */
package com.ss.android.ugc.aweme.im.sdk.module.session.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImStrangerTitleTextExperiment;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.BaseSessionAction;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.NamedSession;
import com.ss.android.ugc.aweme.im.sdk.module.session.stranger.SendingSession;
import com.ss.android.ugc.aweme.im.sdk.utils.ImStringUtils;
import com.ss.android.ugc.aweme.im.service.model.IMUser;
import com.ss.android.ugc.aweme.im.service.session.SessionInfo;
import com.ss.android.ugc.aweme.services.IMainService;
import com.ss.android.ugc.aweme.services.MainServiceImpl;

public class DefaultSessionHeader implements SessionHeader {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Set once by the constructor and read by every getter; a null session makes each getter
     * throw.
     */
    protected SessionInfo session;

    public DefaultSessionHeader(SessionInfo session) {
        this.session = session;
    }

    @Override
    public final Drawable getIcon(Context context) {
        // When PatchProxy reports a supported replacement, its result is returned and the body
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 122463);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        int sessionType = session.getSessionType();
        // Relies on sessions of type 0 or 20 being SendingSession instances; the cast fails
        // otherwise.
        if (sessionType == 20 || sessionType == 0) {
            SendingSession sendingSession = (SendingSession) session;
            switch (sendingSession.sendState) {
                case SENDING:
                    return ContextCompat.getDrawable(context, R.drawable.b97);
                case FAILED:
                    return ContextCompat.getDrawable(context, R.drawable.b8o);
                // States other than SENDING and FAILED show no icon, so callers must accept null.
                default:
                    return null;
            }
        } else {
            // Only badgeType 1 gets an icon here; every other value returns null.
            if (session.badgeType == 1) {
                return ContextCompat.getDrawable(context, R.drawable.b3u);
            }
            return null;
        }
    }

    @Override
    public final String getTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 122465);
        if (result.isSupported) {
            return (String) result.result;
        }
        String title = null;
        int sessionType = session.getSessionType();
        // Type 2 returns the experiment text and all other non-zero types return the stored name,
        // so only type 0 looks at the user.
        if (sessionType != 0) {
            if (sessionType == 2) {
                return ImStrangerTitleTextExperiment.getValue();
            } else {
                return session.name;
            }
        }
        IMUser user = ((BaseSessionAction) session).getUser();
        // With no user the title stays null.
        if (user != null) {
            title = user.getDisplayName();
            IMainService mainService = (IMainService) MainServiceImpl.createIMainServicebyMonsterPlugin(false);
            // The display name is kept unless the main service asks for handles in the "Message"
            // context, in which case the display id replaces it.
            if (mainService.shouldChangeToHandle("Message")) {
                title = user.getDisplayId();
            }
        }
        return title;
    }

    @Override
    public CharSequence getSubtitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 122461);
        if (result.isSupported) {
            return (CharSequence) result.result;
        }
        if (session.getSessionType() == 2) {
            NamedSession namedSession = (NamedSession) session;
            // Joins the shortened name, a separator character and the content; the other types
            // return content unchanged.
            return new StringBuilder().append(ellipsizeName(namedSession.name))
                    .append("\uff1a")
                    .append(namedSession.content).toString();
        }
        return session.content;
    }

    // Cuts names longer than six characters and appends "..."
    private static String ellipsizeName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, null, quickRedirect, true, 122462);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Null, empty and names of at most six characters come back unchanged; "abcdefgh" becomes
        // "abcdef...".
        if (!TextUtils.isEmpty(name) && name.length() > 6) {
            return name.substring(0, 6) + "...";
        }
        return name;
    }

    @Override
    public final String getLabel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 122464);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Uses the application context, not a caller context, to format the session timestamp.
        return ImStringUtils.formatSessionTime(AppContextManager.INSTANCE.getApplicationContext(), session.timestamp);
    }
}
