// Stand-in for the Play library's activity that would show the review dialog. The stand-in review
// service asks for no dialog, so nothing starts it; if started, it shows nothing, reports to the
// "result_receiver" it was given (which finishes the review flow) and closes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(RESULT_OK, null);
        }
        finish();
    }
}
