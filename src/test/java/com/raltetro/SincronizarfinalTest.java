/*
 * Robolectric tests that drive the sincronizarfinal activity through its buttons and dialogs: the
 * store button, the connection question, the timed progress stages, the follow-up alerts with the
 * stub interstitial, the rating dialog and the store redirect. setUp builds a fresh activity for
 * each test. After every click, idle drains the main looper so posted callbacks run before the
 * latest dialog is read, and that record of the latest dialog is what each assertion inspects.
 */
package com.raltetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SincronizarfinalTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=com.raltetro";

    private ActivityController<sincronizarfinal> controller;
    private sincronizarfinal activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(sincronizarfinal.class).setup();
        activity = controller.get();
    }

    @Test
    public void ratingButtonOpensTheStorePage() {
        activity.findViewById(R.id.rating).performClick();
        assertView(STORE, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void testAnsweredNoClosesAndNothingFollows() {
        AlertDialog question = ask();
        assertEquals("Test Conecction", shadowOf(question).getTitle());
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(question.isShowing());
        // The question still being the latest dialog shows that nothing, not even the progress
        // dialog, opened after No.
        assertSame(question, ShadowDialog.getLatestDialog());
    }

    @Test
    public void testAnsweredYesRunsTheStagesThenTheAdThenTheRating() throws Exception {
        ask().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        List<String> stages = new ArrayList<>();
        // The stages advance in wall-clock time, so the loop sleeps, idles and samples the message
        // until the progress dialog closes. It is capped at two minutes so a stuck flow fails
        // instead of hanging.
        long end = System.currentTimeMillis() + 120_000;
        while (progress.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
            String message = String.valueOf(shadowOf(progress).getMessage());
            // Each distinct non-empty message is kept once in first-seen order, so repeated
            // samples of one stage collapse and the list compares directly to the expected
            // sequence.
            if (!message.isEmpty() && !stages.contains(message)) {
                stages.add(message);
            }
        }
        assertEquals(100, progress.getProgress());
        List<String> expected = new ArrayList<>();
        for (int id : new int[]{R.string.cone, R.string.psn, R.string.wa, R.string.mobi, R.string.tri,
                R.string.gee, R.string.was, R.string.clos, R.string.fins}) {
            expected.add(activity.getString(id));
        }
        assertEquals(expected, stages);

        AlertDialog flujo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.fluj), shadowOf(flujo).getTitle());
        assertFalse(flujo.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        // idleFor advances the paused looper clock by five seconds without sleeping, and that must
        // be enough for the disabled negative button to become enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(flujo.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());

        // el Ok muestra el anuncio; al cerrarse llega la alerta de gracias
        flujo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog gracias = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.yhank), shadowOf(gracias).getTitle());
        gracias.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        AlertDialog valoracion = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rating", shadowOf(valoracion).getTitle());
        // The stub rating dialog puts the RatingBar first in its vertical layout, so child 0 is
        // the stars; the test expects five stars preset to five.
        RatingBar stars = (RatingBar) ((ViewGroup) shadowOf(valoracion).getView()).getChildAt(0);
        assertEquals(5, stars.getNumStars());
        assertEquals(5, (int) stars.getRating());
        // Three stars is under the four that open the market, so Ok should lead to the dialog
        // titled by R.string.opi instead.
        stars.setRating(3);
        valoracion.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog fin = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.opi), shadowOf(fin).getTitle());
        assertEquals("Finish", shadowOf(fin).getMessage());
    }

    @Test
    public void leavingDuringTheStagesStopsThemAndShowsNothingMore() throws Exception {
        ask().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Destroying the activity mid-stage must dismiss the progress dialog. After a short settle
        // the progress value must not move over a further 1.5 seconds, and no later dialog may
        // replace it as the latest.
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        Thread.sleep(100);
        idle();
        int stage = progress.getProgress();
        Thread.sleep(1500);
        idle();
        assertEquals(stage, progress.getProgress());
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fourStarsOrMoreOpenTheMarketElseTheWebPage() {
        // Called directly, skipping the rating dialog; by default Robolectric records a started
        // intent even when no activity would resolve it.
        activity.onPositiveButtonClicked(4, "");
        assertView("market://details?id=com.raltetro", shadowOf(activity).getNextStartedActivity());

        // sin app para market:// se abre la pagina web de la tienda
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo web = new ResolveInfo();
        web.activityInfo = new ActivityInfo();
        web.activityInfo.packageName = "browser";
        web.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), web);
        activity.onPositiveButtonClicked(5, "");
        assertView(STORE, shadowOf(activity).getNextStartedActivity());
    }

    private AlertDialog ask() {
        activity.findViewById(R.id.syncronizarbt).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
