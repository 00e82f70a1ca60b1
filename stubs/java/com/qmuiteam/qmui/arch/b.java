package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the activity base of QMUI's arch module (not served): an AppCompatActivity whose
 * back press runs q(), the back action subclasses may override.
 */
public class b extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        q();
    }

    protected void q() {
        super.onBackPressed();
    }
}
