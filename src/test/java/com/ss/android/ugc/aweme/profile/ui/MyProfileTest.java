/*
 * Exercises the signed-in user's profile on the MainActivity tab at index 3 under Robolectric,
 * against a local ApiServer whose profile, friends, shortVideoTools and published posts the tests
 * fill first. Most tests call signIn, which puts user 7 on the server and sets a bare local User
 * with only the ids. They then call openUserTab and wait with MeTab.waitFor until the page's fetch
 * shows server values. Editor tests go through openEditor, and follow tests move between pages and
 * check that the header's following count catches up. Draft tests clear the kept draft service in
 * finally.
 */
package com.ss.android.ugc.aweme.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.account.AccountProxyService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceManager;
import com.ss.android.ugc.aweme.draft.model.DraftItem;
import com.ss.android.ugc.aweme.launcher.MeTab;
import com.ss.android.ugc.aweme.launcher.RealTabHostShadows;
import com.ss.android.ugc.aweme.main.MainActivity;
import com.ss.android.ugc.aweme.out.AVExternalServiceImpl;
import com.ss.android.ugc.aweme.out.KeptDraftService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.shortvideo.event.PublishStatusEvent;
import com.ss.android.ugc.aweme.utils.EventBusUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import server.ApiServer;

/** My profile on the USER tab: the signed-in user's header, and its editor. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHostShadows.RealTabHost.class, RealTabHostShadows.RealTabSpec.class})
public class MyProfileTest {
    // A new server for each test; signIn and the tests put users, posts, surveys and
    // recommendations on it before opening the page.
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MeTab.startServer();
    }

    @After
    public void stopServer() {
        // Clears the local user so a signed-in state does not carry into the next test, then stops
        // the server.
        AccountProxyService.getUserService().setCurUser(null);
        MeTab.stopServer(server);
    }

    private static MainActivity openUserTab() {
        // Builds a fresh MainActivity on each call and clicks tab index 3, the user tab; tests
        // that visit the feed click index 0 and come back to 3.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        MeTab.idle();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        MeTab.idle();
        return main;
    }

    private void signIn() {
        // The server holds the full record, with nickname Bo and follower_count 5, while the local
        // user gets only uid and sec_uid, so anything else the page shows comes from its fetch.
        server.profile.addUser(JsonParser.parseString("{\"uid\":\"7\",\"sec_uid\":\"s7\",\"nickname\":\"Bo\","
                + "\"following_count\":2,\"follower_count\":5}").getAsJsonObject());
        User me = new User();
        me.setUid("7");
        me.setSecUid("s7");
        AccountProxyService.getUserService().setCurUser(me);
    }

    /** The editor over the signed-in page, once the page's fetch has given the account its name (the editor starts from it). */
    private static ProfileEditActivity openEditor(MainActivity main) throws InterruptedException {
        // Polls until the fetch has filled the local nickname; the editor reads its starting name
        // from that user, so clicking Edit earlier would give it none.
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getNickname() != null);
        main.findViewById(R.id.profile_edit).performClick();
        // The Edit click starts the editor on main; its intent is taken from main's shadow and
        // built into a real activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ProfileEditActivity.class, next).setup().get();
    }

    @Test
    public void signedInUserSeesTheirHeaderAndSavesAnEdit() throws Exception {
        signIn();
        MainActivity main = openUserTab();
        TextView nickname = main.findViewById(R.id.profile_nickname);
        // Waits on the text because the nickname appears only after the fetch.
        MeTab.waitFor(() -> "Bo".equals(nickname.getText().toString()));
        // follower_count 5 from signIn is shown as "5 followers".
        assertEquals("5 followers", ((TextView) main.findViewById(R.id.profile_follower_count)).getText().toString());
        assertTrue(main.findViewById(R.id.profile_add_prompt).isShown());
        assertTrue(main.findViewById(R.id.main_me_auth_apps).isShown());

        ProfileEditActivity editor = openEditor(main);
        assertEquals("Bo", ((EditText) editor.findViewById(R.id.profile_edit_nickname)).getText().toString());
        // The signature row opens a multiline input inside the editor; the input is removed again
        // once saved, which the wait below uses as its signal.
        editor.findViewById(R.id.profile_edit_signature).performClick();
        MeTab.idle();
        ((EditText) editor.findViewById(R.id.profile_multiline_input)).setText("hi there");
        editor.findViewById(R.id.profile_multiline_save).performClick();
        MeTab.waitFor(() -> editor.findViewById(R.id.profile_multiline_input) == null);
        // The saved signature reaches both the local user and the editor's row before the profile
        // itself is saved.
        assertEquals("hi there", AccountProxyService.getUserService().getCurUser().getSignature());
        assertEquals("hi there", ((TextView) editor.findViewById(R.id.profile_edit_signature)).getText().toString());
        ((EditText) editor.findViewById(R.id.profile_edit_nickname)).setText("Bob");
        // The new name is only in the field until Save sends the profile and finishes the editor.
        editor.findViewById(R.id.profile_edit_save).performClick();
        MeTab.waitFor(editor::isFinishing);
        assertEquals("Bob", AccountProxyService.getUserService().getCurUser().getNickname());
        // The signature saved earlier survives the later save of the whole profile.
        assertEquals("hi there", AccountProxyService.getUserService().getCurUser().getSignature());
    }

    @Test
    public void aFollowFromAProfileCountsInMyFollowingsBackOnTheUserTab() throws Exception {
        signIn();
        server.profile.signIn("7");
        JsonObject ann = JsonParser.parseString("{\"uid\":\"42\",\"sec_uid\":\"s42\",\"nickname\":\"Ann\"}").getAsJsonObject();
        server.profile.addUser(ann);
        // deepCopy gives shortVideoTools its own copy of Ann, so changes one part of the server
        // makes to her record do not reach the other.
        server.shortVideoTools.addUser(ann.deepCopy());
        // One post by Ann (42), so row 0 of the feed links to her profile.
        server.publish(0, JsonParser.parseString("{\"aweme_id\":\"9001\",\"author\":{\"uid\":\"42\",\"sec_uid\":\"s42\"},"
                + "\"video\":{\"width\":9,\"height\":16}}").getAsJsonObject());
        MainActivity main = openUserTab();
        MeTab.waitFor(() -> "Bo".equals(((TextView) main.findViewById(R.id.profile_nickname)).getText().toString()));
        // The count reads "0 following" before the follow, which makes the later "1 following" the
        // follow's doing.
        assertEquals("0 following", ((TextView) main.findViewById(R.id.profile_following_count)).getText().toString());

        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(0).performClick();
        MeTab.idle();
        // Tab 0 shows the feed, which fills with Ann's post after its fetch.
        RecyclerView feed = main.findViewById(R.id.main_feed_list);
        MeTab.waitFor(() -> feed.getChildCount() > 0);
        // Tapping the avatar in row 0 starts Ann's profile page, built from main's next started
        // intent.
        MeTab.row(feed, 0).findViewById(R.id.avatar).performClick();
        UserProfileActivity page = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The follow button is tapped only once the header is visible, that is once Ann's profile
        // has loaded.
        MeTab.waitFor(() -> page.findViewById(R.id.profile_header).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.profile_follow).performClick();
        MeTab.waitFor(() -> "Following".equals(((TextView) page.findViewById(R.id.profile_follow)).getText().toString()));
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        // Back on the user tab, without rebuilding MainActivity, the count must reach "1
        // following".
        MeTab.idle();
        MeTab.waitFor(() -> "1 following".equals(((TextView) main.findViewById(R.id.profile_following_count)).getText().toString()));
    }

    /** Signs the account (7) in with Bea (43) recommended, and opens the Me tab once its header says "0 following". */
    private MainActivity openUserTabWithBeaRecommended() throws Exception {
        signIn();
        server.profile.signIn("7");
        // Bea is the only recommendation, so row 0 of every recommendation list is her.
        server.friends.recommend(JsonParser.parseString("{\"uid\":\"43\",\"sec_uid\":\"s43\",\"nickname\":\"Bea\"}").getAsJsonObject());
        MainActivity main = openUserTab();
        // Returns only after "0 following" shows, giving each follow test a known starting count.
        MeTab.waitFor(() -> "0 following".equals(((TextView) main.findViewById(R.id.profile_following_count)).getText().toString()));
        return main;
    }

    /** A follow from Find friends counts in the header's following count as soon as Back shows the header again. */
    @Test
    public void aFollowFromFindFriendsCountsInMyFollowings() throws Exception {
        MainActivity main = openUserTabWithBeaRecommended();
        main.findViewById(R.id.main_me_find_friends).performClick();
        MeTab.idle();
        RecyclerView list = main.findViewById(R.id.find_friends_recommend_list);
        // Waits for both the row and its follow button, since the list fills after its fetch.
        MeTab.waitFor(() -> MeTab.row(list, 0) != null && MeTab.row(list, 0).findViewById(R.id.find_friends_follow) != null);
        MeTab.row(list, 0).findViewById(R.id.find_friends_follow).performClick();
        // The button text turning to Following marks the follow as done before Back is pressed.
        MeTab.waitFor(() -> "Following".equals(((TextView) MeTab.row(list, 0).findViewById(R.id.find_friends_follow_text)).getText().toString()));
        // Back leaves Find friends for the header, whose count must then read 1.
        main.getOnBackPressedDispatcher().onBackPressed();
        MeTab.waitFor(() -> "1 following".equals(((TextView) main.findViewById(R.id.profile_following_count)).getText().toString()));
    }

    /** A follow from the recommended users' pop-up counts in the header's following count as soon as the pop-up closes. */
    @Test
    public void aFollowFromTheRecommendedPopupCountsInMyFollowings() throws Exception {
        MainActivity main = openUserTabWithBeaRecommended();
        main.findViewById(R.id.main_me_recommend_users).performClick();
        // The pop-up is a fragment tagged RecommendUserDialogFragment; its presence and later
        // absence mark its opening and closing.
        MeTab.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RecommendUserDialogFragment") != null);
        View popup = main.getSupportFragmentManager().findFragmentByTag("RecommendUserDialogFragment").getView();
        RecyclerView list = popup.findViewById(R.id.recommend_user_dialog_recycler_view);
        MeTab.waitFor(() -> MeTab.row(list, 0) != null);
        MeTab.row(list, 0).findViewById(R.id.recommend_friend_follow).performClick();
        // has() comes first because Gson's get() returns null for a missing key and getAsInt would
        // then throw; the pop-up is closed only after the server has stored the follow.
        MeTab.waitFor(() -> server.profile.storedUser("43").has("follow_status")
                && server.profile.storedUser("43").get("follow_status").getAsInt() == 1);
        popup.findViewById(R.id.close).performClick();
        MeTab.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("RecommendUserDialogFragment") == null);
        // The count updates once the pop-up has closed.
        MeTab.waitFor(() -> "1 following".equals(((TextView) main.findViewById(R.id.profile_following_count)).getText().toString()));
    }

    @Test
    public void leavingTheSignatureEditorWithAChangeAsksAndDiscardKeepsTheOldOne() throws Exception {
        signIn();
        ProfileEditActivity editor = openEditor(openUserTab());
        editor.findViewById(R.id.profile_edit_signature).performClick();
        MeTab.idle();
        ((EditText) editor.findViewById(R.id.profile_multiline_input)).setText("not this");
        // A changed signature followed by the input's back button brings up an alert asking before
        // leaving.
        editor.findViewById(R.id.profile_multiline_back).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // The negative button discards: the input closes, the row stays empty, and the local
        // signature stays null, as signIn left it.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        MeTab.idle();
        assertEquals(null, editor.findViewById(R.id.profile_multiline_input));
        assertEquals("", ((TextView) editor.findViewById(R.id.profile_edit_signature)).getText().toString());
        assertEquals(null, AccountProxyService.getUserService().getCurUser().getSignature());
    }

    @Test
    public void aRecreatedEditorKeepsTheSignatureAndSavesIt() throws Exception {
        signIn();
        // The signature is set on the server only, so it can reach the editor only through the
        // page's fetch.
        server.profile.storedUser("7").addProperty("signature", "hi there");
        MainActivity main = openUserTab();
        MeTab.waitFor(() -> AccountProxyService.getUserService().getCurUser().getNickname() != null);
        main.findViewById(R.id.profile_edit).performClick();
        ActivityController<ProfileEditActivity> controller =
                Robolectric.buildActivity(ProfileEditActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // recreate() rebuilds the editor as a screen turn does; the row must still show the
        // signature.
        ProfileEditActivity editor = controller.recreate().get();
        assertEquals("hi there", ((TextView) editor.findViewById(R.id.profile_edit_signature)).getText().toString());
        editor.findViewById(R.id.profile_edit_save).performClick();
        MeTab.waitFor(editor::isFinishing);
        // Saving after the rebuild keeps the server's signature rather than blanking it.
        assertEquals("hi there", server.profile.storedUser("7").get("signature").getAsString());
        controller.destroy();
    }

    @Test
    public void editorShowsTheServersRefusalOfAnEmptyName() throws Exception {
        signIn();
        ProfileEditActivity editor = openEditor(openUserTab());
        ((EditText) editor.findViewById(R.id.profile_edit_nickname)).setText(" ");
        // The name is a single space; the status shows the server's refusal message after the
        // prefix "That didn't work: ".
        editor.findViewById(R.id.profile_edit_save).performClick();
        TextView status = editor.findViewById(R.id.profile_status);
        MeTab.waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("That didn't work: The name can't be empty", status.getText().toString());
        // A refused save leaves the editor open.
        assertEquals(false, editor.isFinishing());
    }

    @Test
    public void anAvatarPickedFromTheAlbumIsUploadedAndSavedWithTheProfile() throws Exception {
        signIn();
        ProfileEditActivity editor = openEditor(openUserTab());
        ImageView avatar = editor.findViewById(R.id.profile_edit_avatar);
        avatar.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        // A 20 by 20 PNG in the cache directory answers the pick.
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The avatar view holds a BitmapDrawable once the picked picture has loaded.
        MeTab.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);

        editor.findViewById(R.id.profile_edit_save).performClick();
        MeTab.waitFor(editor::isFinishing);
        // "upload/1" is the uri the server gave this test's only upload; Save stores it as the
        // server's avatar_thumb.
        assertEquals("upload/1", server.profile.storedUser("7").getAsJsonObject("avatar_thumb").get("uri").getAsString());
        assertEquals("upload/1", AccountProxyService.getUserService().getCurUser().getAvatarThumb().getUri());
        // The local user's thumb and larger avatar both take the same uri.
        assertEquals("upload/1", AccountProxyService.getUserService().getCurUser().getAvatarLarger().getUri());
    }

    @Test
    public void anAvatarUploadTheServerRefusesIsToldAndTheOldAvatarStays() throws Exception {
        signIn();
        ProfileEditActivity editor = openEditor(openUserTab());
        editor.findViewById(R.id.profile_edit_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        // A zero-byte file, whose upload the server refuses with "No picture uploaded".
        empty.createNewFile();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(empty)));
        TextView status = editor.findViewById(R.id.profile_status);
        MeTab.waitFor(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("That didn't work: No picture uploaded", status.getText().toString());

        // Save still succeeds and finishes, but stores no avatar_thumb, so the old avatar stays.
        editor.findViewById(R.id.profile_edit_save).performClick();
        MeTab.waitFor(editor::isFinishing);
        assertEquals(false, server.profile.storedUser("7").has("avatar_thumb"));
    }

    @Test
    public void surveyCardRecordsTheAnswerAndThanks() throws Exception {
        signIn();
        // One survey with dialog_id 5 and original_id 9; the card's title view shows its question,
        // not its title.
        server.profile.addSurvey(JsonParser.parseString("{\"dialog_id\":5,\"original_id\":9,\"title\":\"Quick question\","
                + "\"question\":\"Like it?\",\"answer1\":\"Yes\",\"answer2\":\"No\",\"end_title\":\"Thanks\","
                + "\"end_sub_title\":\"Noted\"}").getAsJsonObject());
        MainActivity main = openUserTab();
        MeTab.waitFor(() -> main.findViewById(R.id.profile_survey_title) != null);
        assertEquals("Like it?", ((TextView) main.findViewById(R.id.profile_survey_title)).getText().toString());

        // Answer 2 is recorded as action_type 2 together with both ids, and the card switches to
        // end_title.
        main.findViewById(R.id.profile_survey_answer2).performClick();
        MeTab.waitFor(() -> server.profile.surveyAnswers().size() == 1);
        // Compared as JSON text, so the key order action_type, dialog_id, original_id must match
        // as well.
        assertEquals("{\"action_type\":2,\"dialog_id\":5,\"original_id\":9}", server.profile.surveyAnswers().get(0).toString());
        assertEquals("Thanks", ((TextView) main.findViewById(R.id.profile_survey_end_title)).getText().toString());
    }

    /** The thanks slides out of view a moment after an answer, leaving neither the card over the posts nor a gap above them. */
    @Test
    public void theSurveyThanksSlidesOutOfViewLeavingThePostsInPlace() throws Exception {
        signIn();
        server.profile.addPost("7", JsonParser.parseString("{\"aweme_id\":\"71\",\"desc\":\"first\"}").getAsJsonObject());
        server.profile.addSurvey(JsonParser.parseString("{\"dialog_id\":5,\"original_id\":9,\"title\":\"Quick question\","
                + "\"question\":\"Like it?\",\"answer1\":\"Yes\",\"answer2\":\"No\",\"end_title\":\"Thanks\","
                + "\"end_sub_title\":\"Noted\"}").getAsJsonObject());
        MainActivity main = openUserTab();
        LinearLayout posts = main.findViewById(R.id.profile_posts);
        // Waits for both the card and the one post before answering.
        MeTab.waitFor(() -> main.findViewById(R.id.profile_survey_title) != null && posts.getChildCount() == 1);
        main.findViewById(R.id.profile_survey_answer1).performClick();
        MeTab.waitFor(() -> server.profile.surveyAnswers().size() == 1);
        // Runs the main looper 4 seconds ahead, enough for the thanks to slide out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Scrolls the posts into view.
        posts.requestRectangleOnScreen(new Rect(0, 0, posts.getWidth(), posts.getHeight()), true);
        MeTab.idle();
        // The first post is on screen and the survey's end view is not.
        assertTrue(posts.getChildAt(0).getGlobalVisibleRect(new Rect()));
        assertFalse(main.findViewById(R.id.profile_survey_end).getGlobalVisibleRect(new Rect()));
        // The posts begin right at the guide container's bottom, so no gap is left where the card
        // was.
        assertEquals(main.findViewById(R.id.profile_guide_container).getBottom(), posts.getTop());
    }

    @Test
    public void signedOutPageSaysSoAndOffersNoEditor() {
        // No signIn, so there is no current user.
        MainActivity main = openUserTab();
        assertTrue(main.findViewById(R.id.profile_signed_out).isShown());
        // Edit must be GONE, not merely hidden.
        assertEquals(View.GONE, main.findViewById(R.id.profile_edit).getVisibility());
    }

    @Test
    public void myPostsComeFromTheServerWithTheNewestDraftOnTop() throws Exception {
        signIn();
        server.profile.addPost("7", JsonParser.parseString("{\"aweme_id\":\"71\",\"desc\":\"first\"}").getAsJsonObject());
        server.profile.addPost("7", JsonParser.parseString("{\"aweme_id\":\"72\",\"desc\":\"second\"}").getAsJsonObject());
        // The draft service from the external service factory, cast to KeptDraftService so the
        // test can save and clear drafts directly.
        KeptDraftService drafts = (KeptDraftService) AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        // Two drafts with times 2000 and 1000; only the newer one is expected on the page.
        drafts.save(new DraftItem("d2", 2000, "newer"));
        drafts.save(new DraftItem("d1", 1000, "older"));
        try {
            LinearLayout posts = openUserTab().findViewById(R.id.profile_posts);
            // Three rows: the newest draft, then both posts; the older draft is not shown.
            MeTab.waitFor(() -> posts.getChildCount() == 3);
            assertEquals("Draft: newer", ((TextView) posts.getChildAt(0)).getText().toString());
            // The later added post, "second", shows above "first".
            assertEquals("second", ((TextView) posts.getChildAt(1)).getText().toString());
            assertEquals("first", ((TextView) posts.getChildAt(2)).getText().toString());
        } finally {
            // clear() in finally removes the drafts even when an assertion fails.
            drafts.clear();
        }
    }

    @Test
    public void aDraftKeptWhileMyProfileIsShownComesOnTop() throws Exception {
        signIn();
        server.profile.addPost("7", JsonParser.parseString("{\"aweme_id\":\"71\",\"desc\":\"first\"}").getAsJsonObject());
        KeptDraftService drafts = (KeptDraftService) AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        try {
            LinearLayout posts = openUserTab().findViewById(R.id.profile_posts);
            MeTab.waitFor(() -> posts.getChildCount() == 1);
            // Saved while the page is showing, so the page must pick up the draft without being
            // reopened.
            drafts.save(new DraftItem("d3", 3000, "just kept"));
            MeTab.waitFor(() -> posts.getChildCount() == 2);
            assertEquals("Draft: just kept", ((TextView) posts.getChildAt(0)).getText().toString());
            assertEquals("first", ((TextView) posts.getChildAt(1)).getText().toString());
        } finally {
            drafts.clear();
        }
    }

    @Test
    public void inTeenModeAKeptDraftWaitsUntilAPublishStatusReloadsTheDrafts() throws Exception {
        signIn();
        server.profile.addPost("7", JsonParser.parseString("{\"aweme_id\":\"71\",\"desc\":\"first\"}").getAsJsonObject());
        KeptDraftService drafts = (KeptDraftService) AVExternalServiceImpl.createIExternalServicebyMonsterPlugin(false).draftService();
        try {
            LinearLayout posts = openUserTab().findViewById(R.id.profile_posts);
            MeTab.waitFor(() -> posts.getChildCount() == 1);
            // Teen mode is turned on after the page has loaded and before the draft is kept.
            ComplianceManager.getTeenModeService().setTeenModeON(true);
            drafts.save(new DraftItem("d4", 4000, "kept in teen mode"));
            // Sleeps 300 ms and idles, then checks that the page still holds only the post: in
            // teen mode the kept draft does not reach it.
            Thread.sleep(300);
            MeTab.idle();
            assertEquals(1, posts.getChildCount());

            ComplianceManager.getTeenModeService().setTeenModeON(false);
            // With teen mode off, a PublishStatusEvent with status 9 on the event bus makes the
            // page reload its drafts, and the draft appears on top.
            EventBusUtils.post(new PublishStatusEvent(9));
            MeTab.waitFor(() -> posts.getChildCount() == 2);
            assertEquals("Draft: kept in teen mode", ((TextView) posts.getChildAt(0)).getText().toString());
        } finally {
            // Teen mode is reset in finally, so a failed assertion cannot leave it on.
            ComplianceManager.getTeenModeService().setTeenModeON(false);
            drafts.clear();
        }
    }

    @Test
    public void theLastEntryScrollsIntoViewAndAnEntrysPageFillsTheTabUntilBack() {
        MainActivity main = openUserTab();
        // main_me_teen_mode_appeal is the last entry, and it starts out of view.
        View last = main.findViewById(R.id.main_me_teen_mode_appeal);
        assertFalse(last.getLocalVisibleRect(new Rect()));
        // Asks the scrolling parent to bring the whole entry on screen.
        last.requestRectangleOnScreen(new Rect(0, 0, last.getWidth(), last.getHeight()), true);
        MeTab.idle();
        assertTrue(last.getLocalVisibleRect(new Rect()));

        // Opening an entry's page takes the place of the header.
        main.findViewById(R.id.main_me_publish_permission).performClick();
        MeTab.idle();
        // The entries list's parent is the tab, and the entry page must be as tall as it.
        View tab = (View) main.findViewById(R.id.profile_me_entries).getParent();
        assertEquals(tab.getHeight(), main.findViewById(R.id.main_me_page).getHeight());
        // Back closes the entry page and shows the header again.
        main.getOnBackPressedDispatcher().onBackPressed();
        MeTab.idle();
        assertTrue(main.findViewById(R.id.profile_my_header).isShown());
    }
}
