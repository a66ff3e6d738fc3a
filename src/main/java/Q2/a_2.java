package Q2;

import android.view.View;

import com.garrotec.LICleader1.SecondFragment;

/**
 * Click listener selected by kind. Kind 5: SecondFragment's button returns to the previous screen.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
            default: {
                SecondFragment fragment = (SecondFragment) target;
                fragment.getParentFragmentManager().popBackStack();
                break;
            }
        }
    }
}
