package game.puzzle.bubble.fish.xiaozhu;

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
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;

/**
 * The start: Android's part and the game's part under Robolectric. It launches the app's launcher
 * activity, then calls the activity's public methods named in -Dcalls ("name,arg,arg;name"), as the
 * game does, printing the Android log and what each call returns. Surefire's default patterns skip
 * it; run it with mvn test -Dtest=Start -Dcalls="...".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // Prints Android log lines as they are written, between the calls' own lines.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("started " + activity.getClass().getName() + " from " + launch);
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isEmpty()) continue;
            // The -1 limit keeps trailing empty arguments, so "name," gives one empty string.
            String[] parts = call.split(",", -1);
            for (Method method : type.getMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                // Every public overload matching this name and argument count is called, so one
                // entry can make several calls.
                if (!method.getName().equals(parts[0]) || parameters.length != parts.length - 1) continue;
                Object[] args = new Object[parameters.length];
                for (int i = 0; i < args.length; i++) {
                    // Only int parameters are parsed; every other parameter gets the text as a
                    // String.
                    args[i] = parameters[i] == int.class ? (Object) Integer.parseInt(parts[i + 1]) : parts[i + 1];
                }
                System.out.println("call " + call);
                Object result = method.invoke(activity, args);
                // Runs callbacks the call posted to the main looper before its intents and result
                // are printed.
                shadowOf(Looper.getMainLooper()).idle();
                for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    System.out.println("started " + started);
                }
                System.out.println("returned " + (method.getReturnType() == void.class ? "(void)" : result));
            }
        }
    }
}
