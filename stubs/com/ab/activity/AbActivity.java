package com.ab.activity;

import android.app.Activity;

/**
 * AndBase 的替身（AndBase 不在任何仓库中提供）：本项目只把它当作 Activity 的基类。
 */
public class AbActivity extends Activity {
}
