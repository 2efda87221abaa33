// Stand-in for Umeng push (com.umeng.message): the members this app calls.
package com.umeng.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity a push notification opens. No push arrives here, so {@link #onMessage(Intent)}
 * is called only with the intent the activity was started with, once it is created.
 */
public class UmengNotifyClickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    /** The notification's intent. */
    public void onMessage(Intent intent) {
    }
}
