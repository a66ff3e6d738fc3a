package G3;

import android.widget.Button;

import androidx.core.widget.NestedScrollView;

/**
 * View binding of SecondFragment's layout: the root scroll view and its button.
 */
public final class a_2 {
    public final NestedScrollView root;
    public final Button a;

    public a_2(NestedScrollView root, Button a) {
        this.root = root;
        this.a = a;
    }
}
