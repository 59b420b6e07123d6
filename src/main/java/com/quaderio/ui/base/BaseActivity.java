/*
 * Base activity offering a long toast from a string resource, shown only when ViewUtils reports
 * the activity as active.
 */
package com.quaderio.ui.base;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quaderio.utils.ViewUtils;

public class BaseActivity extends AppCompatActivity {
   protected final void showToast(int messageRes) {
      if (ViewUtils.isActivityActive(this)) {
         Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show();
      }

   }
}
