package com.mivivio.eortologio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolytonicTestScreensTest {

    private static void assertPagerShowsTheHymn(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            TextView info = (TextView) page.getView().findViewById(R.id.SinaxariInfo);
            shown |= info.getText().toString().contains("Ἄγγελος πρωτοστάτης");
        }
        assertTrue(shown);
    }

    @Test
    public void bothTestScreensShowThePolytonicTextInTheirPager() {
        assertPagerShowsTheHymn(Robolectric.buildActivity(TestListActivity.class).setup().get());
        assertPagerShowsTheHymn(Robolectric.buildActivity(CopyOfTestListActivity.class).setup().get());
    }
}
