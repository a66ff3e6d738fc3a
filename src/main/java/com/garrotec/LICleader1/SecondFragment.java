/*
 * Fragment whose view is inflated and bound by hand: onCreateView checks that the button and text
 * view exist and wraps them in FragmentSecondBinding, and onViewCreated attaches a
 * BackClickListener to the button. The binding is dropped in onDestroyView.
 */
package com.garrotec.LICleader1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.garrotec.LICleader1.databinding.FragmentSecondBinding;

public class SecondFragment extends Fragment {

    public FragmentSecondBinding binding;



    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // id reported when a required child view is missing
        int missingId = R.id.button_second;
        Button button = (Button) view.findViewById(R.id.button_second);
        if (button != null) {
            // missingId is moved forward before each check, so the exception names the first view
            // not found.
            missingId = R.id.textview_second;
            if ((TextView) view.findViewById(R.id.textview_second) != null) {
                // The layout root is cast to NestedScrollView; the binding keeps it together with
                // the button.
                NestedScrollView root = (NestedScrollView) view;
                binding = new FragmentSecondBinding(root, button);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        // Relies on binding set in onCreateView(), so this must run after the view is created.
        binding.buttonSecond.setOnClickListener(
                new BackClickListener(5,this));




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no views after they are destroyed; binding stays null
        // until the next onCreateView.
        binding = null;

    }


}
