package ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * An immutable holder for the important Views used in the layout's tree.
 */
public final class MainScreenBinding {
    
    /**
     * Which constructor filled this holder: 0 for the navigation layout, 1 for the web view layout.
     */
    public final int layoutType;
    
    /**
     * The root view.
     */
    public final ConstraintLayout root;
    
    // Child views in constructor order; their types depend on layoutType.
    public final Object first;
    
    public final Object second;
    
    public final Object third;
    
    public final Object fourth;
    
    /**
     * Navigation form: layoutType is 0, and first to fourth hold nav, navView, fragment and splash
     * in that order.
     */
    public MainScreenBinding(ConstraintLayout root,
            LinearLayout nav, BottomNavigationView navView,
            FrameLayout fragment, View splash) {
        this.layoutType = 0;
        this.root = root;
        this.first = nav;
        this.second = navView;
        this.third = fragment;
        this.fourth = splash;
    }
    
    /**
     * Web view form: layoutType is 1, so first is an ImageView and fourth a WebView. Casting with
     * the other form's types throws ClassCastException.
     */
    public MainScreenBinding(ConstraintLayout root,
            ImageView container,
            ConstraintLayout main, View splash,
            WebView webView) {
        this.layoutType = 1;
        this.root = root;
        this.first = container;
        this.second = main;
        this.third = splash;
        this.fourth = webView;
    }
}
