/*
 * Launches the app the way a launcher does, after seeding contacts and starting a content server,
 * then prints the visible tile texts and writes a PNG of the window. Contacts are added before the
 * launch, so the main screen reads them on its first start. A contact whose first name is one of
 * today's names makes a celebrant show up.
 */
package com.mivivio.eortologio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.contacts.ContactsProviderStandIn;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.host.ContentServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does: the manifest's MAIN/LAUNCHER activity, with the
 * phone's contacts (stand-in) holding a few people and the content-server stand-in running.
 * Prints the visible tiles' titles and saves a picture of the screen to
 * target/screens/MainScreen.png. Not part of the test run; see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The provider is registered before contacts are added, because addContact writes through
        // it.
        ContactsProviderStandIn.register();
        ContentServer content = ContentServer.start(new File("target/content"));
        // Today's celebrated names; the first one becomes a contact's first name so that someone
        // celebrates today, and the step is skipped when there are none.
        ArrayList<String> today = GlobalMethods.getTotalNames(Calendar.getInstance(), context);
        if (!today.isEmpty()) {
            ContactsProviderStandIn.addContact(context, today.get(0) + " Παπαδόπουλος", "6900000001", "contact@mail.example", null);
        }
        ContactsProviderStandIn.addContact(context, "Ελένη Γεωργίου", "6900000002", null, null);

        // MAIN plus LAUNCHER, limited to this package, resolves to the manifest's launcher
        // activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(context, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(start, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Started " + info.activityInfo.name);
        ListView list = (ListView) activity.findViewById(R.id.mainList);
        // Only the list's attached children, the rows laid out on screen, are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            printTitles(list.getChildAt(i));
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; at xhdpi's 2x density, 360x640 dp is
        // 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/MainScreen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getPath());
        content.stop();
    }

    private static void printTitles(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTitles(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
