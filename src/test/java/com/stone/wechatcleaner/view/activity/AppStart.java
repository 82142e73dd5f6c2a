package com.stone.wechatcleaner.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stone.wechatcleaner.base.util.FileSizeFormatter;
import com.stone.wechatcleaner.data.entity.CleanupCategories;
import com.stone.wechatcleaner.data.entity.JunkItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.stream.Stream;

/**
 * The app's start, with Robolectric as the phone: copies the folder named by -Dwechat.dir into
 * external storage, launches the LAUNCHER activity, grants what it asks for, follows each screen
 * it opens and prints its texts, until the app waits for the user. Run by the README's start
 * command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Path from = new File(System.getProperty("wechat.dir")).toPath();
        Path to = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        // Frames come only as the clock moves on, so the endless animations can't hold the looper.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                print("Dialog", dialog.getWindow().getDecorView());
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                shadowOf(app).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            }
            next = waitForNext(activity);
            print(screen.getSimpleName(), activity.getWindow().getDecorView());
            if (activity instanceof HomeActivity && next == null) {
                for (MultiItemEntity entry : CleanupCategories.getInstance().entries) {
                    if (entry instanceof JunkItem) {
                        JunkItem item = (JunkItem) entry;
                        System.out.println("  row: " + item.title + ", " + FileSizeFormatter.formatSize(item.totalSize)
                                + ", " + item.fileCount + " files");
                    }
                }
            }
        }
    }

    /**
     * Runs the main looper until the screen starts another one, or until it waits for the user:
     * a finished scan on Home, three seconds elsewhere.
     */
    private Intent waitForNext(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (true) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The system's permission request is no screen of the app's.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            boolean scanning = activity instanceof HomeActivity && !((HomeActivity) activity).isSelecting;
            if (!scanning && System.currentTimeMillis() > end) {
                return null;
            }
        }
    }

    private void print(String name, View root) {
        System.out.println("== " + name);
        printTexts(root);
    }

    private void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
