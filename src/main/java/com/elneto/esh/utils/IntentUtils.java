package com.elneto.esh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.elneto.esh.activity.main.MainActivity;

/**
 * Back to the main screen from anywhere: the screens above it are closed and the running
 * MainActivity is brought forward rather than started again.
 */
public class IntentUtils {

    public static void toMain(Context context) {
        context.startActivity(mainIntent(context));
    }

    /**
     * @param isFragmentIndexOrder true when the screen was opened from the home page's order list
     */
    public static void toMainWithType(Context context, boolean isFragmentIndexOrder) {
        context.startActivity(mainIntent(context).putExtra("isFragmentIndexOrder", isFragmentIndexOrder));
    }

    private static Intent mainIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
