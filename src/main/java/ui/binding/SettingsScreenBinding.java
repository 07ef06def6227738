/*
 * Keeps final references to eight views of the settings screen: the header, three rows, the back
 * button, the column spinner, the version label and the divider.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * An immutable holder for the important Views used in the layout's tree.
 */
public final class SettingsScreenBinding {
    
    public final ConstraintLayout header;
    
    public final ConstraintLayout privacyRow;
    
    public final ConstraintLayout shareRow;
    
    public final ConstraintLayout downloadsRow;
    
    public final ImageView back;
    
    public final Spinner columnSpinner;
    
    public final TextView versionLabel;
    
    public final View divider;
    
    /**
     * Takes eighteen views but keeps only the eight assigned below. rows, epoxyProfile, parent,
     * nameProfile, versionApp, email, epoxyText, logout, result and vertical are discarded, so
     * giving access to any of them needs a new field and an assignment here.
     */
    public SettingsScreenBinding(ConstraintLayout header,
            ConstraintLayout privacyRow, ConstraintLayout shareRow,
            ConstraintLayout downloadsRow, LinearLayoutCompat rows,
            ConstraintLayout epoxyProfile,
            ImageView back, Spinner columnSpinner,
            ConstraintLayout parent,
            TextView nameProfile, TextView versionApp,
            TextView email, TextView epoxyText,
            TextView logout, TextView versionLabel,
            TextView result, View divider,
            ConstraintLayout vertical) {
        this.header = header;
        this.privacyRow = privacyRow;
        this.shareRow = shareRow;
        this.downloadsRow = downloadsRow;
        this.back = back;
        this.columnSpinner = columnSpinner;
        this.versionLabel = versionLabel;
        this.divider = divider;
    }
}
