/*
 * Hosts both tabs in one container, adding them once and toggling their visibility on each
 * navigation selection. The column count is kept in column so that onRestart can tell whether
 * settings changed it and pass the change on to the wallpapers tab itself.
 */
package com.soldatec.walls.prfer;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.soldatec.walls.prfer.frg.FavoritesFragment;
import com.soldatec.walls.prfer.frg.WallpaperFragment;
import com.soldatec.walls.prfer.util.PrefsHelper;

import listeners.ActivityClickListener;
import listeners.StatusEvent;
import ui.binding.MainScreenBinding;

/**
 * The wallpapers and favorites tabs under a bottom navigation, and the settings button.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Zero until something assigns it; onRestart treats zero as no count recorded and skips the
     * column check.
     */
    public int column;
    public MainScreenBinding binding;
    public final WallpaperFragment wallpaperFragment = new WallpaperFragment();
    public final FavoritesFragment favoritesFragment = new FavoritesFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new MainScreenBinding((ConstraintLayout) findViewById(R.id.root),
                (LinearLayout) findViewById(R.id.nav), (BottomNavigationView) findViewById(R.id.navView),
                (FrameLayout) findViewById(R.id.fragment), findViewById(R.id.splash));
        ((LinearLayout) binding.first).setOnClickListener(new ActivityClickListener(this));
        // Both tabs stay added, so both follow the column events; only one is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment, wallpaperFragment)
                .add(R.id.fragment, favoritesFragment)
                .hide(favoritesFragment)
                .commit();
        ((BottomNavigationView) binding.second).setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Any item other than the favorites item selects the wallpapers tab.
                boolean favorites = item.getItemId() == R.id.nav_favorites;
                Fragment shown = favorites ? favoritesFragment : wallpaperFragment;
                Fragment hidden = favorites ? wallpaperFragment : favoritesFragment;
                // Show and hide in one transaction keep both fragments and their views alive
                // rather than rebuilding them.
                getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commit();
                return true;
            }
        });
    }

    /**
     * Back in front after another screen. The stopped tabs missed the events posted meanwhile, so this
     * applies a column count changed in settings (column holds the one settings opened with) and
     * reloads the favorites.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Settings stores the count under the same key, and 3 is the same fallback it uses.
        int stored = PrefsHelper.getInstance(this).getInt("column", 3);
        // Example: settings opened with 3 and the user picked 4, so stored is 4, column becomes 4
        // and the wallpapers tab gets the event settings posted. If the user ended on 3 again,
        // nothing is re-sent.
        if (column != 0 && column != stored) {
            column = stored;
            wallpaperFragment.onMessageEvent(new StatusEvent(100, 0, stored));
        }
        // Runs on every return, since a detail page may have changed a favorite.
        favoritesFragment.loadFavorites();
    }
}
