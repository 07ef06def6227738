/*
 * Holds references to the list screen's root layout, two images, the RecyclerView, the title and
 * the empty-state view, all set once through the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An immutable holder for the important Views used in the layout's tree.
 */
public final class ListScreenBinding {
    
    /**
     * The root view.
     */
    public final ConstraintLayout root;
    
    public final ImageView imageTop;
    
    public final ImageView imageBottom;
    
    public final RecyclerView list;
    
    public final TextView title;
    
    public final View emptyView;
    
    /**
     * Takes seven arguments but stores six. main is accepted and dropped, so it cannot be reached
     * from this object.
     */
    public ListScreenBinding(ConstraintLayout root,
            ImageView imageTop, ImageView imageBottom,
            RecyclerView list, ConstraintLayout main,
            TextView title, View emptyView) {
        this.root = root;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
        this.list = list;
        this.title = title;
        this.emptyView = emptyView;
    }
}
