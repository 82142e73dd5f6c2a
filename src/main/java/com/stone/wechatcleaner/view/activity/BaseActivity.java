/*
 * Keeps a static list of every live BaseActivity, adding each one in onCreate and removing it in
 * onDestroy, so any subclass can close the whole stack through finishAll; onPause and onResume
 * also pass the activity to static calls on com.d.a.b.
 */
package com.stone.wechatcleaner.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all subclasses; an activity stays referenced here until its onDestroy runs.
     */
    private static List<BaseActivity> activities = new ArrayList<>();

    /**
     * 关闭所有Activity.
     */
    protected void finishAll() {
        for (BaseActivity activity : activities) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.d.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.d.a.b.b(this);
    }
}
