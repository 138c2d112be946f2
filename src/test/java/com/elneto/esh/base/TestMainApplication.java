package com.elneto.esh.base;

/**
 * Robolectric starts this in place of the manifest's MainApplication (its "Test" prefix rule).
 * Robolectric calls onTerminate after each test, which a device never does; MainApplication's
 * onTerminate ends the process with System.exit, which would end the test run. All else is the
 * program's own.
 */
public class TestMainApplication extends MainApplication {

    @Override
    public void onTerminate() {
    }
}
