package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the unserved library autolayout (com.zhy): the activity base class. The screens
 * here build their scaled sizes in code through AutoUtils, so this is an AppCompatActivity.
 */
public class AutoLayoutActivity extends AppCompatActivity {
}
