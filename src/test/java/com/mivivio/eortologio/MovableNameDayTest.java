/*
 * Robolectric tests of today's contacts list on a day whose names come only from the movable
 * feasts, with the device clock fixed to that day. setUp checks the clock, registers the contacts
 * provider and adds two contacts, only one of which has a name celebrated that day. openTodaysList
 * builds the list screen from the intent of row 0's first main-screen tile and waits for its
 * loaders. A second test adds a first-name-only contact and checks that the rows and the count in
 * the title survive leaving the screen and coming back.
 */
package com.mivivio.eortologio;

import static com.mivivio.eortologio.ContactsNameDaysTest.rows;
import static com.mivivio.eortologio.ContactsNameDaysTest.tile;
import static com.mivivio.eortologio.ContactsNameDaysTest.waitForLoaders;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.android.providers.contacts.ContactsProviderStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Today's contacts on 23 April 2026, St George's day, whose names come from the movable feasts
 * alone (Easter is 12 April). The pom runs this class on its own with the clock set to that day.
 */
@RunWith(RobolectricTestRunner.class)
public class MovableNameDayTest {

    /**
     * The application context, used both to add contacts and to read string resources.
     */
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        Calendar today = Calendar.getInstance();
        // Fails at once when the clock is on another day, because every expected row depends on
        // today's date.
        assertEquals("the clock is not set to 23 April 2026", "23/4/2026",
                today.get(Calendar.DAY_OF_MONTH) + "/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR));
        // Registered before any contact is added and before any screen queries contacts.
        ContactsProviderStandIn.register();
        ContactsProviderStandIn.addContact(ctx, "Γιώργος Ευαγγέλου", null, null, null);
        ContactsProviderStandIn.addContact(ctx, "Ελένη Μαρκάκη", null, null, null);
    }

    private ActivityController<ContactsListActivity_Relative_ListView_CheckBox> openTodaysList() {
        // The intent that row 0's first tile starts; the screen under test is built from it.
        Intent intent = tile(0, R.id.rl1);
        ActivityController<ContactsListActivity_Relative_ListView_CheckBox> controller =
                Robolectric.buildActivity(ContactsListActivity_Relative_ListView_CheckBox.class, intent).setup();
        // Lets the contact queries finish so the rows are filled before they are read.
        waitForLoaders(controller.get());
        return controller;
    }

    @Test
    public void theTileOpensTodaysListWithTheMovableFeastsNames() {
        ContactsListActivity_Relative_ListView_CheckBox a = openTodaysList().get();
        assertEquals(Arrays.asList("Γιώργος Ευαγγέλου"), rows((ListView) a.findViewById(R.id.listEortes)));
    }

    @Test
    public void comingBackToTheListKeepsAContactFoundByFirstNameOnly() {
        // A contact with an unaccented first name and no surname, which must still match the day's
        // name.
        ContactsProviderStandIn.addContact(ctx, "Γιωργος", null, null, null);
        ActivityController<ContactsListActivity_Relative_ListView_CheckBox> controller = openTodaysList();
        ListView list = controller.get().findViewById(R.id.listEortes);
        assertEquals(Arrays.asList("Γιώργος Ευαγγέλου", "Γιωργος"), rows(list));

        // a contact's messaging app opens, and the user comes back
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Γιώργος Ευαγγέλου", "Γιωργος"), rows((ListView) controller.get().findViewById(R.id.listEortes)));
        // The title ends with the number of rows, 2 here.
        assertEquals(ctx.getString(R.string.ListViewHeaderText) + " : 2", controller.get().getTitle().toString());
    }
}
