/*
 * Base of the app's own activities. It also puts a fragment, named by its class, into a
 * container, for the activities that host one.
 */
package com.norrenia.core.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class BaseActivity extends AppCompatActivity {

    /**
     * Creates the fragment by class name with the given arguments and adds it to the container.
     */
    protected void addFragment(int containerId, String fragmentClassName, Bundle args) {
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentClassName);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
