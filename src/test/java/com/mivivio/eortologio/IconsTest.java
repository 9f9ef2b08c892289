/*
 * Robolectric tests for the icon list screens, for Virgin Mary names, saints and Christ icons.
 * Each test puts icon bytes on a local ContentServer rooted in a temporary folder, taps list rows
 * and checks several results: the URL the server recorded, the bytes written to the cache, the
 * dialog that shows the icon, and the error toast when the server lacks the icon. setUp starts the
 * server and makes AsyncTask work run on the calling thread, so a tap's download finishes before
 * idle() returns; tearDown stops the server. Other tests cover letter-group pages, the order
 * toggle after a rotation mid-download, the info dialog and the offline case.
 */
package com.mivivio.eortologio;

import static com.mivivio.eortologio.Screens.idle;
import static com.mivivio.eortologio.Screens.start;
import static com.mivivio.eortologio.Screens.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import com.mivivio.eortologio.host.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    // a 1x1 PNG, the icon file the stand-in serves
    static final byte[] ICON = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * The offline message the last test expects to find among the screen's texts after a tap with
     * no network; it must match the app's text exactly.
     */
    static final String OFFLINE = "ΓΙΑ ΝΑ ΠΡΟΒΛΗΘΕΙ Η ΕΙΚΟΝΑ ΣΕ ΠΛΗΡΗ ΟΘΟΝΗ, ΠΡΕΠΕΙ ΝΑ ΕΙΣΤΕ ΣΥΝΔΕΔΕΜΕΝΟΙ ΣΤΟ INTERNET. ΔΟΚΙΜΑΣΤΕ ΤΗΝ ΣΥΝΔΕΣΗ ΣΑΣ ΚΑΙ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ";

    /**
     * Gives each test a fresh, empty root for the server, removed after the test, so files never
     * carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // The server serves only the paths a test registers with put before opening the screen, so
        // the other rows' icons are absent and their taps fail.
        server = ContentServer.start(tmp.getRoot());
        // Background work then runs synchronously inside execute; without this a tap could return
        // before the download, and server.requests would still be empty when checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        // Stopped after every test so the next setUp can start a fresh server.
        server.stop();
    }

    static String name(ListView list, int row) {
        // Inflates a new row with no recycled view, so the text reflects the adapter's current
        // order, including after an order toggle.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.textView_row_panagiaName)).getText().toString();
    }

    static void tap(ListView list, int row) {
        // The row index serves as both position and id, as the list click listener receives them.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Drains the main looper so the download's result, the dialog or the toast exist before
        // the caller asserts.
        idle();
    }

    /** The icon was fetched from its .example URL into the cache, and the dialog titled with the name shows it. */
    static void assertIconShown(Activity activity, String title) throws Exception {
        // The download lands under a fixed name in the cache directory; equal bytes prove the body
        // came through unchanged.
        assertArrayEquals(ICON, Files.readAllBytes(new File(activity.getCacheDir(), "downloadedfile.jpg").toPath()));
        // The newest dialog must be showing, with the name as its title and a drawable loaded into
        // its image view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.imgViewSaint)).getDrawable());
    }

    /** A tap on an icon that the stand-in lacks: the error toast, and no icon dialog for it. */
    static void assertMissingIconTapShowsNone(ListView list, int row) {
        tap(list, row);
        assertEquals("ΠΑΡΟΥΣΙΑΣΤΗΚΕ ΣΦΑΛΜΑ. ΠΑΡΑΚΑΛΟΥΜΕ ΠΡΟΣΠΑΘΗΣΤΕ ΑΡΓΟΤΕΡΑ.", ShadowToast.getTextOfLatestToast());
        // Each caller first opens an icon dialog with a successful tap, so there is a latest
        // dialog; after the failed tap it must not be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list of the pager's page for the letters, as the fragment manager holds it. */
    static ListView page(FragmentActivity activity, String capital) {
        // Matches pages by their "Capital" argument rather than by pager position, so it still
        // finds the list among the fragments the manager restores after recreate.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && capital.equals(f.getArguments().getString("Capital")))
                return ((ListFragment) f).getListView();
        // Fails with the letters searched for when no fragment carries them.
        throw new AssertionError(capital);
    }

    /** Taps the first row, rotates before its icon arrives, and gives back the new screen. */
    static <T extends FragmentActivity> T rotateDuringIconDownload(Class<T> cls, String action, String capital) {
        // setup drives create, start and resume; the idle that follows lets the pages fill their
        // lists.
        ActivityController<T> controller = Robolectric.buildActivity(cls, new Intent(action)).setup();
        idle();
        ListView all = page(controller.get(), capital);
        // No idle after the click, so the download's posted result is still pending when recreate
        // tears down and rebuilds the activity.
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        controller.recreate();
        idle();
        // After recreate, get() returns the new activity instance, not the one that was tapped.
        return controller.get();
    }

    @Test
    public void virginMaryNamesPagesOrderToggleAndIconTap() throws Exception {
        server.put("/panagia_images/agia_skepi.jpg", ICON);
        PanagiaNamesListActivity activity = start(PanagiaNamesListActivity.class, "com.mivivio.eortologio.PanagiaNamesListActivity");
        ViewPager pager = activity.findViewById(R.id.pager);
        // Seven pages: index 6 is the last letter group, whose title is checked.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("ΦΧΨΩ", pager.getAdapter().getPageTitle(6));

        ListView all = PanagiaNamesListActivity.fragments[0].getListView();
        // Saved before toggling, so the last index can be checked once the order is reversed.
        int count = all.getAdapter().getCount();
        assertEquals("Παναγία Αγία Σκέπη", name(all, 0));
        // Only a name with an icon file shows the marker: row 0 has it, row 1 does not.
        assertEquals(View.VISIBLE, all.getAdapter().getView(0, null, all).findViewById(R.id.showPanagiaImage).getVisibility());
        assertEquals("Παναγία Αγιοσορίτισσα", name(all, 1));
        assertEquals(View.GONE, all.getAdapter().getView(1, null, all).findViewById(R.id.showPanagiaImage).getVisibility());
        // every name that has an icon file shows its marker, whatever its letters
        for (String marked : new String[]{"Παναγία Πάντων Χαρά", "Παναγία Πορταΐτισσα", "Παναγία Χρυσολεόντισσα"}) {
            int row = 0;
            while (!name(all, row).equals(marked)) row++;
            assertEquals(marked, View.VISIBLE, all.getAdapter().getView(row, null, all).findViewById(R.id.showPanagiaImage).getVisibility());
        }

        // The order item flips the sort: the first click moves the first name to the end, and the
        // second click brings it back to the top.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_order));
        assertEquals("Παναγία Αγία Σκέπη", name(all, count - 1));
        assertEquals("Παναγία Ψυχοσώστρια", name(all, 0));
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_order));
        assertEquals("Παναγία Αγία Σκέπη", name(all, 0));

        pager.setCurrentItem(6);
        idle();
        ListView last = PanagiaNamesListActivity.fragments[6].getListView();
        assertTrue(last.getAdapter().getCount() > 0);
        for (int i = 0; i < last.getAdapter().getCount(); i++)
            assertTrue("ΦΧΨΩ".indexOf(name(last, i).charAt("Παναγία ".length())) >= 0);

        tap(all, 0);
        // The first and only recorded request is the icon URL built for row 0's name.
        assertEquals("http://www.images-host.example/panagia_images/agia_skepi.jpg", server.requests.get(0));
        assertIconShown(activity, "Αγία Σκέπη");
        // Found by name, since row positions follow the sort; this name has a marker but no file
        // was put, so its tap must fail.
        int row = 0;
        while (!name(all, row).equals("Παναγία Πορταΐτισσα")) row++;
        assertMissingIconTapShowsNone(all, row);
    }

    @Test
    public void virginMaryNamesRotatedDuringIconDownloadStillReorder() throws Exception {
        server.put("/panagia_images/agia_skepi.jpg", ICON);
        // Rotated before the icon arrives; the all-names page is looked up by its capital, "ΟΛΑ"
        // here and "ΟΛΕΣ" for the saints.
        PanagiaNamesListActivity activity = rotateDuringIconDownload(PanagiaNamesListActivity.class, "com.mivivio.eortologio.PanagiaNamesListActivity", "ΟΛΑ");
        ListView all = page(activity, "ΟΛΑ");
        // The last name before the toggle must come first after it, proving the menu still reaches
        // the restored page.
        String last = name(all, all.getAdapter().getCount() - 1);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_order));
        assertEquals(last, name(all, 0));
    }

    @Test
    public void saintsRotatedDuringIconDownloadStillReorder() throws Exception {
        server.put("/saint_images/athanasius.jpg", ICON);
        SaintImagesListActivity activity = rotateDuringIconDownload(SaintImagesListActivity.class, "com.mivivio.eortologio.SaintImagesListActivity", "ΟΛΕΣ");
        ListView all = page(activity, "ΟΛΕΣ");
        // Saint rows are plain TextViews, so their text is read directly, without a row id.
        String last = ((TextView) all.getAdapter().getView(all.getAdapter().getCount() - 1, null, all)).getText().toString();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_order));
        assertEquals(last, ((TextView) all.getAdapter().getView(0, null, all)).getText().toString());
    }

    @Test
    public void virginMaryNamesInfoTellsOfThoseNames() {
        PanagiaNamesListActivity activity = start(PanagiaNamesListActivity.class, "com.mivivio.eortologio.PanagiaNamesListActivity");
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_info));
        idle();
        // The info dialog lives in a DialogFragment tagged "DIALOG_TAG"; its title and body must
        // come from the Virgin Mary string resources.
        Dialog info = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_TAG")).getDialog();
        assertEquals(activity.getString(R.string.app_name_PanagiaNames), shadowOf(info).getTitle().toString());
        assertEquals(activity.getString(R.string.dialogInfoPanagiaNamesDetails), ((TextView) info.findViewById(R.id.textViewInfo)).getText().toString());
    }

    @Test
    public void saintTapDownloadsIconFromStandInAndShowsIt() throws Exception {
        server.put("/saint_images/athanasius.jpg", ICON);
        SaintImagesListActivity activity = start(SaintImagesListActivity.class, "com.mivivio.eortologio.SaintImagesListActivity");
        ListView all = SaintImagesListActivity.fragments[0].getListView();
        TextView row = (TextView) all.getAdapter().getView(0, null, all);
        assertEquals("ΑΓΙΟΣ ΑΘΑΝΑΣΙΟΣ", row.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable: this saint's row carries an icon
        // marker beside its text.
        assertNotNull(row.getCompoundDrawables()[0]);

        tap(all, 0);
        assertEquals("http://saints.example/saint_images/athanasius.jpg", server.requests.get(0));
        assertIconShown(activity, "ΑΓΙΟΣ ΑΘΑΝΑΣΙΟΣ");
        // Row 1's icon was never put, so that tap must fail.
        assertMissingIconTapShowsNone(all, 1);
    }

    @Test
    public void christIconTapDownloadsAndShowsIt() throws Exception {
        server.put("/jesus_images/Christ_Pantocrator.jpg", ICON);
        JesusImagesListActivity activity = start(JesusImagesListActivity.class, "com.mivivio.eortologio.JesusImagesListActivity");
        ListView list = activity.findViewById(R.id.listCustomNames);
        // Row 6 holds the Pantocrator name, and one of its texts carries the icon's caption.
        assertEquals("Παντοκράτωρ", name(list, 6));
        assertTrue(texts(list.getAdapter().getView(6, null, list)).contains("(1261 μ.Χ. - Τμήμα από βυζαντινό ψηφιδωτό της Δέησης) - Αγία Σοφιά, Κωνσταντινούπολη"));

        tap(list, 6);
        assertEquals("http://images.example/jesus_images/Christ_Pantocrator.jpg", server.requests.get(0));
        assertIconShown(activity, "Παντοκράτωρ");
        // Row 0's icon is not on the server.
        assertMissingIconTapShowsNone(list, 0);
    }

    @Test
    public void offlineTapGivesCroutonAndNoDownload() {
        JesusImagesListActivity activity = start(JesusImagesListActivity.class, "com.mivivio.eortologio.JesusImagesListActivity");
        // With no active network, the app must treat the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListView list = activity.findViewById(R.id.listCustomNames);

        tap(list, 0);
        assertTrue(texts(activity.findViewById(android.R.id.content)).contains(OFFLINE));
        // No request reached the server and no file was cached, so the tap stopped before any
        // download began.
        assertTrue(server.requests.isEmpty());
        assertFalse(new File(activity.getCacheDir(), "downloadedfile.jpg").exists());
    }
}
