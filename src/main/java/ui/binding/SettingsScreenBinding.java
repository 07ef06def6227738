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
    
    public final ConstraintLayout body;
    
    public final ConstraintLayout footer;
    
    public final ConstraintLayout sidebar;
    
    public final ImageView avatar;
    
    public final Spinner languageSpinner;
    
    public final TextView versionLabel;
    
    public final View divider;
    
    /**
     * Arguments are positional and many share a type (ConstraintLayout or TextView), so swapping
     * two still compiles but binds the wrong view.
     */
    public SettingsScreenBinding(ConstraintLayout header,
            ConstraintLayout body, ConstraintLayout footer,
            ConstraintLayout sidebar, LinearLayoutCompat epoxy,
            ConstraintLayout epoxyProfile,
            ImageView avatar, Spinner languageSpinner,
            ConstraintLayout parent,
            TextView nameProfile, TextView versionApp,
            TextView email, TextView epoxyText,
            TextView logout, TextView versionLabel,
            TextView result, View divider,
            ConstraintLayout vertical) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.sidebar = sidebar;
        this.avatar = avatar;
        this.languageSpinner = languageSpinner;
        // versionLabel is the fifteenth argument, taken after logout. versionApp is a separate,
        // earlier argument.
        this.versionLabel = versionLabel;
        this.divider = divider;
    }
}
