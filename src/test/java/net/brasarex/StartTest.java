package net.brasarex;

import android.app.Activity;
import android.content.Intent;

import java.io.File;

import net.brasarex.activity.AppstartActivity;
import net.brasarex.testing.Backend;
import net.brasarex.testing.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command: boots the app from its manifest, opens the launcher and saves each screen the code goes to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @BeforeClass
    public static void backend() {
        Backend.use();
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        Activity screen = Robolectric.buildActivity(AppstartActivity.class).setup().get();
        for (int i = 1; screen != null && i <= 10; i++) {
            Screens.save(screen, new File(dir, i + "-" + screen.getClass().getSimpleName() + ".png"));
            Intent next = Screens.nextStarted(screen, 8);
            screen = next == null ? null : Screens.open(next);
        }
    }
}
