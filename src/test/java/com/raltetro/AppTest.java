/*
 * Robolectric tests that walk the app's navigation from the launcher activity, where each step
 * clicks a shown button and checks which activity the click started. The open helper drains the
 * main looper so posted work runs, then asserts the started class. It builds that activity from
 * the same intent, so the next step can click inside it.
 */
package com.raltetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launcherShowsBtgamersThatOpensTheMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher from the manifest's entry point instead of naming a class, so the
        // test follows whatever activity is declared there.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        Activity pantallaMenu = open(main, R.id.btgamers, menu.class);
        assertTrue(pantallaMenu.findViewById(R.id.banerbajo).isShown());
    }

    @Test
    public void menuOpensEachScreenOnItsLayout() {
        Activity pantallaMenu = Robolectric.buildActivity(menu.class).setup().get();

        Activity instrucciones = open(pantallaMenu, R.id.instructionsbt, instrucciones.class);
        assertTrue(instrucciones.findViewById(R.id.textoinstrucciones).isShown());
        assertTrue(instrucciones.findViewById(R.id.banerbajo).isShown());
        Activity codigo = open(pantallaMenu, R.id.code, code.class);
        assertTrue(codigo.findViewById(R.id.textocodigo).isShown());
        Activity sincronizar = open(pantallaMenu, R.id.sync, sincronizar.class);
        // Only the start of sincronizarfinal is checked here; its views are not inspected.
        open(sincronizar, R.id.syncronizarbt, sincronizarfinal.class);
    }

    // pulsa el boton, comprueba la pantalla que arranca y la abre
    private static Activity open(Activity from, int button, Class<? extends Activity> screen) {
        assertTrue(from.findViewById(button).isShown());
        from.findViewById(button).performClick();
        // Runs any work the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }
}
