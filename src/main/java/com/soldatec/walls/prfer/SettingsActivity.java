/*
 * Builds the settings page from its views, wires back, privacy and share to SettingsClickListener
 * with codes 0, 1 and 2, and opens the downloads list directly. The column spinner maps positions
 * 0 to 2 onto counts 2 to 4, stores the pick and broadcasts it as StatusEvent 100. The version
 * label reads the installed package's versionName.
 */
package com.soldatec.walls.prfer;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.soldatec.walls.prfer.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import listeners.SettingsClickListener;
import listeners.StatusEvent;
import ui.binding.SettingsScreenBinding;

/**
 * Back, the column count (2 to 4), privacy policy, share, downloads and the version name.
 */
public class SettingsActivity extends AppCompatActivity {
    /**
     * Index i holds the count i + 2; the spinner math below relies on this order.
     */
    public static final String[] COLUMNS = {"2", "3", "4"};
    public SettingsScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        binding = new SettingsScreenBinding(findViewById(R.id.header), findViewById(R.id.privacyRow),
                findViewById(R.id.shareRow), findViewById(R.id.downloadsRow), findViewById(R.id.rows),
                findViewById(R.id.epoxyProfile), findViewById(R.id.back), findViewById(R.id.columnSpinner),
                findViewById(R.id.parent), findViewById(R.id.nameProfile), findViewById(R.id.versionApp),
                findViewById(R.id.email), findViewById(R.id.epoxyText), findViewById(R.id.logout),
                findViewById(R.id.versionLabel), findViewById(R.id.result), findViewById(R.id.divider),
                findViewById(R.id.vertical));
        binding.back.setOnClickListener(new SettingsClickListener(this, 0));
        binding.privacyRow.setOnClickListener(new SettingsClickListener(this, 1));
        binding.shareRow.setOnClickListener(new SettingsClickListener(this, 2));
        binding.downloadsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingsActivity.this, DownloadWallpaperListActivity.class));
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, COLUMNS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.columnSpinner.setAdapter(adapter);
        // The count passed by the opener becomes a position: 3 gives 1, the middle entry; without
        // the extra it falls back to 3.
        binding.columnSpinner.setSelection(getIntent().getIntExtra("column", 3) - 2);
        binding.columnSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners also report their first selection, so opening this page writes and
                // posts the current count again; MainActivity's onRestart ignores an unchanged
                // count.
                int column = position + 2;
                PrefsHelper.getInstance(SettingsActivity.this).putInt("column", column);
                // The last argument carries the count; 100 and 0 are the same values MainActivity
                // sends.
                EventBus.getDefault().post(new StatusEvent(100, 0, column));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        try {
            binding.versionLabel.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so failure is not expected and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
