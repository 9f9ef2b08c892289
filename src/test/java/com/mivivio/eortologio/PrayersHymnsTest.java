/*
 * Tests the prayer and hymn screens: page texts and fonts, toggling a verse's translation, and
 * stanza audio that is downloaded, played, refused or rejected. setUp starts a ContentServer over
 * a fresh temporary folder, which records each request URL, and makes AsyncTask work run inline so
 * that downloads finish inside a click. dropDownloadsMidway swaps in a local server that breaks
 * each transfer. click and pickStanza drive the options menu and the stanza picker, and
 * pickDamaged does the same with a file the player rejects.
 */
package com.mivivio.eortologio;

import static com.mivivio.eortologio.Screens.idle;
import static com.mivivio.eortologio.Screens.start;
import static com.mivivio.eortologio.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivivio.eortologio.host.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrayersHymnsTest {

    /**
     * The folder is made anew for each test and removed after it, so files from one test never
     * reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ContentServer server;
    /**
     * Only dropDownloadsMidway sets this, so tearDown stops it only when it is not null.
     */
    private HttpServer dropping;

    @Before
    public void setUp() throws Exception {
        server = ContentServer.start(tmp.getRoot());
        // With Runnable::run as the executor, background work runs on the calling thread, so a
        // download has finished when the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop();
        if (dropping != null) dropping.stop(0);
    }

    /** Routes the app's requests to a server that sends a few bytes of any file and then drops the connection. */
    void dropDownloadsMidway() throws IOException {
        // Port 0 lets the system pick a free port on the loopback address.
        dropping = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        dropping.createContext("/", exchange -> {
            // A length of 0 means a chunked body of no stated size, so the client cannot tell from
            // the headers that the body will be cut short.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[100]);
            exchange.getResponseBody().flush();
            // Throwing from the handler ends the exchange without the closing chunk, which the
            // client sees as a broken download after 100 bytes.
            throw new IOException("connection lost");
        });
        dropping.start();
        // Sets the JVM-wide http.proxyPort property to this server's chosen port.
        System.setProperty("http.proxyPort", String.valueOf(dropping.getAddress().getPort()));
    }

    static void click(Activity activity, int menuItem) {
        // clickMenuItem returns false when the item is not found or not handled, which fails the
        // test here.
        assertTrue(shadowOf(activity).clickMenuItem(menuItem));
        idle();
    }

    /** Taps the row of the stanza picker that the playback menu item opened. */
    static void pickStanza(Activity activity, int row) {
        click(activity, R.id.menu_playback);
        // The picker is the newest dialog, which is why the playback item has to be clicked first.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.list_pick_audio);
        // A fresh row view from the adapter stands in for the tapped one.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        idle();
    }

    @Test
    public void prayerPageShowsOldTextAndRendering() {
        ProseyxesListActivity activity = start(ProseyxesListActivity.class, "com.mivivio.ProseyxesListActivity");
        ViewPager pager = activity.findViewById(R.id.pager);
        // The pager has 10 prayer pages, and index 8 is the ninth.
        assertEquals(10, pager.getAdapter().getCount());
        pager.setCurrentItem(8);
        idle();
        assertEquals(activity.getString(R.string.efraimSirou), pager.getAdapter().getPageTitle(8));
        // The page shows the ancient text, a translation heading set off by blank lines, and then
        // the modern Greek text.
        String expected = activity.getString(R.string.efraimSirouDescAncient) + " \n\n ΜΕΤΑΦΡΑΣΗ \n\n"
                + activity.getString(R.string.efraimSirouDescGr);
        // texts walks every TextView under the pager, so the whole composed string must match one
        // view exactly.
        assertTrue(texts(pager).contains(expected));
    }

    @Test
    public void hymnPageShowsPolytonicTextInOldStandardFont() {
        XairetismoiListActivity activity = start(XairetismoiListActivity.class, "com.mivivio.eortologio.XairetismoiListActivity");
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        idle();
        TextView text = null;
        // Only pages the pager has attached are children, so the loop searches the current page
        // and its neighbours; if none matches, text stays null and the next check fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView tv = pager.getChildAt(i).findViewById(R.id.XairetismousInfo);
            if (tv != null && tv.getText().toString().contains("Ἄγγελος πρωτοστάτης οὐρανόθεν ἐπέμφθη")) text = tv;
        }
        assertTrue(text.getText().toString().startsWith("ΣΤΑΣΙΣ ΠΡΩΤΗ"));
        // The typeface must come from the bold Old Standard font asset.
        assertEquals("fonts/oldstandardbold.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
    }

    @Test
    public void tapShowsAndHidesVerseSecondLineAndStateStaysWithVerse() {
        EgkomiaListActivity activity = start(EgkomiaListActivity.class, "com.mivivio.eortologio.EgkomiaListActivity");
        EgkomiaListActivity.ArrayListFragment page = null;
        // The fragment for the first stasis is found by its _iStasis field; if several match, the
        // last one is kept.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof EgkomiaListActivity.ArrayListFragment && ((EgkomiaListActivity.ArrayListFragment) f)._iStasis == 0)
                page = (EgkomiaListActivity.ArrayListFragment) f;
        ListView list = page.getListView();
        View row = list.getAdapter().getView(0, null, list);
        TextView second = row.findViewById(R.id.textViewEgkomiaTrans);
        assertEquals("Ἡ ζωὴ ἐν τάφῳ κατετέθης, Χριστέ, καὶ Ἀγγέλων στρατιαὶ ἐξεπλήττοντο, συγκατάβασιν δοξάζουσαι τὴν σήν.",
                ((TextView) row.findViewById(R.id.textViewEgkomia)).getText().toString());
        // The translation line starts hidden.
        assertEquals(View.GONE, second.getVisibility());

        list.performItemClick(row, 0, 0);
        assertEquals(View.VISIBLE, second.getVisibility());
        assertTrue(second.getText().toString().startsWith("Εσύ, η ζωή, Χριστέ"));
        // the row is recycled for another verse, and then for the tapped one again
        assertEquals(View.GONE, list.getAdapter().getView(1, row, list).findViewById(R.id.textViewEgkomiaTrans).getVisibility());
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, row, list).findViewById(R.id.textViewEgkomiaTrans).getVisibility());

        // A second tap on the same verse hides the line again.
        list.performItemClick(row, 0, 0);
        assertEquals(View.GONE, list.getAdapter().getView(0, row, list).findViewById(R.id.textViewEgkomiaTrans).getVisibility());
    }

    @Test
    public void stanzaNotHereIsDownloadedThenPlays() throws Exception {
        byte[] audio = "ID3 alpha".getBytes();
        // The server serves these bytes at this path, relative to its root.
        server.put("/akathistos/alpha.mp3", audio);
        XairetismoiListActivity activity = start(XairetismoiListActivity.class, "com.mivivio.eortologio.XairetismoiListActivity");
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        idle();

        pickStanza(activity, 0);
        // The server records each full request URL; the first pick is expected to make two
        // requests for the same file.
        assertEquals(List.of("http://audio.example/akathistos/alpha.mp3", "http://audio.example/akathistos/alpha.mp3"), server.requests);
        File file = new File(activity.getFilesDir(), "alpha.mp3");
        // The download is saved under its bare file name in the app's files directory, byte for
        // byte.
        assertTrue(java.util.Arrays.equals(audio, Files.readAllBytes(file.toPath())));
        // The pick that downloads does not also start playback.
        assertFalse(activity.mPlayer.isPlaying());

        // The shadow player only prepares sources that have media info: a 60000 ms track with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Now that the file exists, the same pick plays it, and the stop item appears.
        pickStanza(activity, 0);
        assertTrue(activity.mPlayer.isPlaying());
        assertTrue(activity.stopAudioMenu.isVisible());
    }

    @Test
    public void droppedStanzaDownloadLeavesNoFileToPlay() throws Exception {
        dropDownloadsMidway();
        XairetismoiListActivity akathist = start(XairetismoiListActivity.class, "com.mivivio.eortologio.XairetismoiListActivity");
        ((ViewPager) akathist.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        pickStanza(akathist, 0);
        // A broken transfer must leave no partial file that a later pick would treat as present.
        assertFalse(new File(akathist.getFilesDir(), "alpha.mp3").exists());

        EgkomiaListActivity lamentations = start(EgkomiaListActivity.class, "com.mivivio.eortologio.EgkomiaListActivity");
        pickStanza(lamentations, 0);
        // The lamentations screen names its first stanza file egkomia_stasis_a.mp3.
        assertFalse(new File(lamentations.getFilesDir(), "egkomia_stasis_a.mp3").exists());
    }

    /**
     * Stores a damaged file under the name and taps the first stanza, with a player that answers
     * calls in the wrong state as a device's does (an error event, after which the completion resets
     * the menu); what the tap itself left is then looked at.
     */
    static void pickDamaged(Activity activity, MediaPlayer player, String name) throws IOException {
        File file = new File(activity.getFilesDir(), name);
        // Three arbitrary bytes make the file exist, so a pick plays it instead of downloading it.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        // Setting this file as the data source throws the IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, Uri.fromFile(file)), new IOException("damaged"));
        // EMULATE makes calls in the wrong state raise an error event instead of an exception, the
        // way a device's player behaves.
        shadowOf(player).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        click(activity, R.id.menu_playback);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_pick_audio);
        // No idle follows, so the caller sees what the tap itself left before any error callback
        // runs.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @Test
    public void damagedStanzaFileIsNotPlayed() throws Exception {
        XairetismoiListActivity akathist = start(XairetismoiListActivity.class, "com.mivivio.eortologio.XairetismoiListActivity");
        ((ViewPager) akathist.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        pickDamaged(akathist, akathist.mPlayer, "alpha.mp3");
        // A failed start must not leave the stop item showing.
        assertFalse(akathist.stopAudioMenu.isVisible());

        EgkomiaListActivity lamentations = start(EgkomiaListActivity.class, "com.mivivio.eortologio.EgkomiaListActivity");
        pickDamaged(lamentations, lamentations.mPlayer, "egkomia_stasis_a.mp3");
        assertFalse(lamentations.stopAudioMenu.isVisible());
    }

    @Test
    public void hereStanzaPlaysAndPlayerControlsAct() throws Exception {
        EgkomiaListActivity activity = start(EgkomiaListActivity.class, "com.mivivio.eortologio.EgkomiaListActivity");
        File file = new File(activity.getFilesDir(), "egkomia_stasis_a.mp3");
        // The file is present before the pick, so no download should happen.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(60000, 0));

        pickStanza(activity, 0);
        assertTrue(server.requests.isEmpty());
        assertTrue(activity.mPlayer.isPlaying());
        // Advancing the main looper's clock by 3 seconds moves the playing player's position
        // forward.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        int at = activity.mPlayer.getCurrentPosition();
        click(activity, R.id.menu_forward);
        // Forward skips 500 ms, so a position of 3000 becomes 3500.
        assertEquals(at + 500, activity.mPlayer.getCurrentPosition());
        click(activity, R.id.menu_rewind);
        // Rewind goes back 1500 ms from the position after forward: 3500 becomes 2000, which is at
        // - 1000.
        assertEquals(at - 1000, activity.mPlayer.getCurrentPosition());

        // While playing, the playback item pauses and hides the forward control; a second click
        // resumes.
        click(activity, R.id.menu_playback);
        assertFalse(activity.mPlayer.isPlaying());
        assertFalse(activity.forwardMenu.isVisible());
        click(activity, R.id.menu_playback);
        assertTrue(activity.mPlayer.isPlaying());
        click(activity, R.id.menu_stop);
        // Stop ends playback and hides the stop item.
        assertFalse(activity.mPlayer.isPlaying());
        assertFalse(activity.stopAudioMenu.isVisible());
    }

    @Test
    public void offlineStanzaDownloadIsRefusedWithConnectMessage() {
        XairetismoiListActivity activity = start(XairetismoiListActivity.class, "com.mivivio.eortologio.XairetismoiListActivity");
        // A null active network makes the app see the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        idle();

        pickStanza(activity, 0);
        // The refusal message is looked for among all TextViews of the latest dialog's window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.ConnectToDownloadAudioFile)));
        assertTrue(server.requests.isEmpty());
        // Page 2's first stanza would be saved as hta.mp3; the file must not appear.
        assertFalse(new File(activity.getFilesDir(), "hta.mp3").exists());
    }
}
