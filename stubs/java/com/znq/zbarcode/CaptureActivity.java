/*
 * Stand-in for the ZBar scanner library's CaptureActivity, which no registry serves, written for
 * this build: there is no camera here; the code's text is typed in, and "扫描" hands it to the
 * waiting CaptureScanListenerHandles and closes the screen.
 */
package com.znq.zbarcode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.znq.zbarcode.utils.CaptureScanListenerHandle;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        EditText input = new EditText(this);
        input.setHint("二维码内容");
        Button scan = new Button(this);
        scan.setText("扫描");
        scan.setOnClickListener(v -> {
            CaptureScanListenerHandle.deliver(input.getText().toString());
            finish();
        });
        layout.addView(input);
        layout.addView(scan);
        setContentView(layout);
    }
}
