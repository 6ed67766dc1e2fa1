/*
 * Bottom navigation listener bound to one MainActivity. It forwards each selected menu item to the
 * static MainActivity.onNavigationItemSelected and always returns true, which marks the item as
 * selected.
 */
package app.ui;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.alledor.remindme.MainActivity;

public final class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    
    public final MainActivity activity;
    
    public NavigationListener(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainActivity.onNavigationItemSelected(activity, menuItem);
        return true;
    }
}
