/*
 * Lets the user pick one of three fixed priority labels on a number picker and returns the chosen
 * label to the caller. onCreate binds the label array to the picker and preselects the label
 * passed in the "priority" extra when it matches one. It also makes the activity the button's
 * click handler. onClick turns the picker index back into a label through the same array, puts it
 * in a result intent and finishes.
 */
package com.alledor.remindme.ui.selectpriority;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.alledor.remindme.R;

import e.b.k.h_2;

import kotlin.collections.ArraysKt;

import app.ui.ViewIds;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectPriorityActivity extends h_2 implements View.OnClickListener {
  /**
   * Picker values are indexes into this array, so its order fixes both what is shown and what is
   * returned: picker value 1 yields "Medium".
   */
  public final String[] priorities = new String[] { "High", "Medium", "Low" };
  
  public Map<Integer, View> cachedViews = new LinkedHashMap<>();
  
  /**
   * Memoizes findViewById per id; a lookup that finds nothing is not stored, so the next call for
   * that id searches the layout again.
   */
  public View getCachedView(int paramInt) {
    Map<Integer, View> map = this.cachedViews;
    View view = map.get(paramInt);
    if (view == null) {
      view = findViewById(paramInt);
      if (view == null) {
        view = null;
      } else {
        map.put(paramInt, view);
      } 
    } 
    return view;
  }
  
  @Override
  public void onClick(View paramView) {
    if (paramView.getId() == R.id.setPriorityButton) {
      Intent intent = new Intent();
      intent.putExtra("priority", this.priorities[((NumberPicker)getCachedView(ViewIds.priorityNumberPicker)).getValue()]);
      setResult(-1, intent);
      finish();
    } 
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_select_priority);
    if (Build.VERSION.SDK_INT < 23)
      getWindow().setStatusBarColor(-16777216); 
    ((NumberPicker)getCachedView(ViewIds.priorityNumberPicker)).setDisplayedValues(this.priorities);
    ((NumberPicker)getCachedView(ViewIds.priorityNumberPicker)).setMinValue(0);
    ((NumberPicker)getCachedView(ViewIds.priorityNumberPicker)).setMaxValue(this.priorities.length - 1);
    Intent intent = getIntent();
    if (((intent == null) ? null : intent.getStringExtra("priority")) != null) {
      String str = intent.getStringExtra("priority");
      // An extra that matches no label gives -1, leaving the picker at its initial value; an extra
      // of "Low" would select index 2.
      int i = ArraysKt.indexOf(this.priorities, str);
      if (i != -1)
        ((NumberPicker)getCachedView(ViewIds.priorityNumberPicker)).setValue(i); 
    } 
    ((Button)getCachedView(ViewIds.setPriorityButton)).setOnClickListener(this);
  }
}
