/*
 * Robolectric tests for the main screen, whose list of tile rows starts the app's other screens.
 * They check the row count and tile titles, the long-press hint dialog, the fourth tile on
 * extra-large screens, and that each tile click starts an intent resolving to a real class. They
 * also cover the contacts permission flow, the more-apps list and its links, and the purchase
 * tile's unpaid answer. row inflates a fresh row view from the list's adapter, and shows searches
 * a view tree for a TextView holding given text.
 */
package com.mivivio.eortologio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivivio.eortologio.GLOBAL.GlobalConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static View row(MainScreen activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.mainList);
        // A new inflation each call, so a click acts on a row built with its current listeners and
        // finds are never stale.
        return list.getAdapter().getView(position, null, list);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // contentEquals compares the CharSequence character by character, so styled text
            // matches the plain string too.
            return text.contentEquals(((TextView) view).getText());
        }
        // Depth-first over the children, stopping at the first match; any other view gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void startsWithTheTileRows() {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        ListAdapter adapter = ((ListView) activity.findViewById(R.id.mainList)).getAdapter();
        assertEquals(6, adapter.getCount());
        assertEquals(activity.getString(R.string.ButtonGiortesText), ((TextView) row(activity, 0).findViewById(R.id.title1)).getText().toString());
        // On a default-size screen the fourth tile slot of a row is hidden.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.rl4).getVisibility());
        // a long press tells what the tile does
        row(activity, 0).findViewById(R.id.rl2).performLongClick();
        // The long-pressed tile's dialog must show that tile's description string somewhere in its
        // window.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.ButtonGenethliaText)));
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void extraLargeScreenShowsFourTiles() {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        View row = row(activity, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl4).getVisibility());
        assertEquals(activity.getString(R.string.ButtonSinopsisText), ((TextView) row.findViewById(R.id.title4)).getText().toString());
    }

    @Test
    public void everyTileOpensTheActivityItNames() throws Exception {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        // Granted before clicking, so contact tiles open their screen at once instead of asking
        // for the permission.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        int[] tiles = {R.id.rl1, R.id.rl2, R.id.rl3};
        // Six rows of three tiles, minus the two skipped below: 16 clicks, each of which must
        // start an activity.
        for (int position = 0; position < 6; position++) {
            for (int tile : tiles) {
                if (position == 0 && tile == R.id.rl1) continue; // today's contacts: their own test
                if (position == 5 && tile == R.id.rl2) continue; // the purchase: its own test
                row(activity, position).findViewById(tile).performClick();
                // getNextStartedActivity removes the intent from the queue, so each click is
                // checked on its own; a click that starts nothing gives null and fails naming the
                // row.
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertNotNull("row " + position, started);
                // Resolving against the manifest, then loading the named class, proves the intent
                // reaches an existing activity.
                ResolveInfo info = activity.getPackageManager().resolveActivity(started, 0);
                assertNotNull(started.toString(), info);
                Class.forName(info.activityInfo.name);
            }
        }
    }

    @Test
    public void contactsPermissionOpensTheWaitingScreenOnlyWhenGranted() {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        String[] contacts = {android.Manifest.permission.READ_CONTACTS};
        // Without the permission, row 2's third tile asks for it with request code 1004.
        row(activity, 2).findViewById(R.id.rl3).performClick();
        assertEquals(1004, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Discards the intent the permission request started, so the checks below see only what
        // the results start.
        shadowOf(activity).getNextStartedActivity(); // the system's permission request
        // A denial starts nothing.
        activity.onRequestPermissionsResult(1004, contacts, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A grant on code 1004 opens the ShowAllEvents action.
        activity.onRequestPermissionsResult(1004, contacts, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("com.mivivio.ShowAllEvents", shadowOf(activity).getNextStartedActivity().getAction());
        // A grant on code 1002 opens today's contacts list and passes the activity's totalNames as
        // "NAMES".
        activity.onRequestPermissionsResult(1002, contacts, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent today = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactsListActivity_Relative_ListView_CheckBox.class.getName(), today.getComponent().getClassName());
        assertEquals(activity.totalNames, today.getStringArrayListExtra("NAMES"));
    }

    @Test
    public void menuOpensMoreAppsWhoseTapOpensTheLink() {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.menu_more_apps);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        MoreAppsList moreApps = Robolectric.buildActivity(MoreAppsList.class, intent).setup().get();
        ListView list = (ListView) moreApps.findViewById(R.id.moreAppsList);
        // One row per entry of sAppsTitles; row 1 must show the title at the same index.
        assertEquals(GlobalConstants.sAppsTitles.length, list.getAdapter().getCount());
        assertTrue(shows(list.getAdapter().getView(1, null, list), GlobalConstants.sAppsTitles[1]));
        // A null view is enough; the position, 1, selects the link at the same index of
        // sAppsLinks.
        list.performItemClick(null, 1, 1);
        Intent link = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(GlobalConstants.sAppsLinks[1], link.getDataString());
    }

    @Test
    public void purchaseTileAnswersUnpaid() {
        MainScreen activity = Robolectric.buildActivity(MainScreen.class).setup().get();
        row(activity, 5).findViewById(R.id.rl2).performClick();
        // The purchase answer is posted to the main looper, so idling lets the unpaid message
        // appear in the content view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.findViewById(android.R.id.content), activity.getString(R.string.purchaseNotCompleted)));
    }
}
