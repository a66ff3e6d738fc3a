package com.garrotec.LICleader1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

public class SecondFragment extends d0.t_2 {

    public G3.a_2 binding;



    @Override
    public View v(
            LayoutInflater inflater, ViewGroup container
    ) {

        // Each required child is looked up in turn. missingId always names the lookup that failed,
        // so the exception reports the first absent view.
        View view = inflater.inflate(2131492959, container, false);
        // id reported when a required child view is missing
        int missingId = 2131296565;
        Button button = (Button) c2.f_2.j(view, 2131296565);
        if (button != null) {
            missingId = 2131297280;
            // This view must exist but is not kept in the binding.
            if ((TextView) c2.f_2.j(view, 2131297280) != null) {
                NestedScrollView root = (NestedScrollView) view;
                binding = new G3.a_2(root, button);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void F(View view) {


        // Relies on binding set in v(), so this must run after the view is created.
        binding.a.setOnClickListener(
                new Q2.a_2(5,this));




    }

    @Override
    public void x() {
        Q_3 = true;
        // Dropping the binding releases the view hierarchy once the view is destroyed. Any later
        // use of binding will fail.
        binding = null;

    }


}
