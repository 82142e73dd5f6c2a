package com.stone.wechatcleaner.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Objects;

/** The tests' main looper: frames come only as its clock moves on, Rx timers on real threads. */
final class Ui {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The next intent started with this action (null: a screen of the app's); others are passed. */
    static Intent awaitStart(String action) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(20);
            } else if (Objects.equals(action, next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("nothing started: " + action);
    }
}
