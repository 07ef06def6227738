/*
 * Holds the views of either fragment layout in two untyped slots, so one class serves both tabs;
 * the constructor chosen fixes what each slot holds, and readers must cast to match.
 */
package com.soldatec.walls.prfer.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * An immutable holder for the important Views used in the layout's tree.
 */
public final class FragmentBinding {

    /**
     * The root view.
     */
    public final ConstraintLayout root;

    // Child views in constructor order; their types depend on the constructor used.
    public final Object firstChild;

    /**
     * The RecyclerView in the wallpapers form, the empty text in the favorites form.
     */
    public final Object secondChild;

    /**
     * Favorites form: firstChild is the RecyclerView, secondChild the empty text.
     */
    public FragmentBinding(ConstraintLayout root, RecyclerView rvWallpapers, TextView tvEmpty) {
        this.root = root;
        this.firstChild = rvWallpapers;
        this.secondChild = tvEmpty;
    }

    /**
     * Wallpapers form: firstChild is the fab, secondChild the RecyclerView.
     */
    public FragmentBinding(ConstraintLayout root, FloatingActionButton fab, RecyclerView rvWallpapers) {
        this.root = root;
        this.firstChild = fab;
        this.secondChild = rvWallpapers;
    }

    /**
     * Returns the same root as the field, for code that expects a getter.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
