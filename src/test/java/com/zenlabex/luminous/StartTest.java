/*
 * Checks which screen the launcher opens for three stored states: nobody logged in, a stored
 * consumer login, and a stored installer login whose user profile has already been fetched. Each
 * test seeds BACKEND and the stored login through AppTest helpers before calling
 * startFromLauncher, so the seeding has to come first. The first test also prints the opened
 * screen and its texts and renders it to a PNG file.
 */
package com.zenlabex.luminous;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mitalio.platform.manager.DataRepository;
import com.mitalio.platform.manager.UserManager;
import com.zenlabex.luminous.activity.DashboardActivity;
import com.zenlabex.luminous.activity.LoginActivity;
import com.zenlabex.luminous.activity.SystemIntegratorDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start as a device runs it: the application, the launcher activity, its permission
 * answered, the delay run, and the screen it routes to. The README's start command runs this class;
 * it prints the screen that opened with its visible texts and saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void routesToTheLoginScreenWhenNobodyIsLoggedIn() throws Exception {
        Activity opened = startFromLauncher();
        assertEquals(LoginActivity.class, opened.getClass());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.login_mobno).getVisibility());
        assertEquals(View.VISIBLE, opened.findViewById(R.id.login_password).getVisibility());
        View root = opened.getWindow().getDecorView();
        System.out.println("Screen opened: " + opened.getClass().getSimpleName());
        System.out.println("Visible texts: " + texts(root));
        // The decor view is rendered off screen at a fixed 1080 by 1920 size. Measuring with
        // EXACTLY specs and then laying out are both needed before draw; without them the views
        // keep a zero size and the picture stays empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
    }

    @Test
    public void routesAStoredConsumerLoginToTheDashboard() {
        // Type 1 with no installer code is the case this test calls a consumer. The login is
        // stored before the launcher starts so that the routing sees it.
        String id = BACKEND.addUser("+91-9800000010", "secret1", "Asha Rao", 1, null);
        storeLogin(id, 1);
        assertEquals(DashboardActivity.class, startFromLauncher().getClass());
    }

    @Test
    public void routesAnInstallerWithoutProductsToTheEmptyIntegratorDashboard() {
        String id = BACKEND.addUser("+91-9800000011", "secret1", "Anil Shah", 3, "INST-NEW");
        String token = storeLogin(id, 3);
        DataRepository.getInstance().getUserProfile(id, token); // the user a login leaves stored
        // The launcher is started only after UserManager holds the fetched user, so the routing
        // runs with the installer's profile already in place.
        waitFor("the stored user", () -> UserManager.getInstance().getUser() != null);
        Activity opened = startFromLauncher();
        assertEquals(SystemIntegratorDashboardActivity.class, opened.getClass());
        // Both views are checked together: an installer without products is shown by the empty
        // view appearing and the product list being hidden.
        waitFor("the empty view", () -> opened.findViewById(R.id.empty_view).isShown()
                && !opened.findViewById(R.id.recycler_si_product).isShown());
    }
}
