package com.normevio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A label opened from another page (extras id and type, ints, and statistics, the page flag of
 * the page it came from): hands them on to the label page, LabelAggregationPageActivity, and
 * closes.
 */
public class LabelJumpMiddleActivity extends Activity {

    static final String LABEL_PAGE = "com.normevio.activity.LabelAggregationPageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent();
        intent.setClassName(this, LABEL_PAGE);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }
}
