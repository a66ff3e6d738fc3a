/*
 * Opens one of the post-office scheme screens from the home screen, with mode choosing which one.
 * Each click builds an explicit Intent from the application context, adds an integer "Choice"
 * extra and starts it through the home activity. Modes 0 to 6 map to SSY, MIS, TD, RD, SCSS, NSC
 * and KVP, and any other value opens PPF.
 */
package app.form.listeners;

import android.content.Intent;
import android.view.View;

import com.garrotec.LICleader1.PostOffice.PostalHome;
import com.garrotec.LICleader1.PostOffice.Postal_KVP;
import com.garrotec.LICleader1.PostOffice.Postal_MIS;
import com.garrotec.LICleader1.PostOffice.Postal_NSC;
import com.garrotec.LICleader1.PostOffice.Postal_PPF;
import com.garrotec.LICleader1.PostOffice.Postal_RD;
import com.garrotec.LICleader1.PostOffice.Postal_SCSS;
import com.garrotec.LICleader1.PostOffice.Postal_SSY;
import com.garrotec.LICleader1.PostOffice.Postal_TD;

/*
UI input listener
these are the handlers used to respond to various button click event.
 */
public final class PostalMenuClickListener implements View.OnClickListener{
    /**
     * Activity that starts each new screen; its application context only builds the Intent.
     */
    public final PostalHome home;
    /**
     * identify the registered UI element with this event, in order to send this event to the right place.
     * */
    public final int mode;
    public PostalMenuClickListener(PostalHome home, int mode) {
        this.mode = mode;
        this.home = home;
    }
    @Override
    public final void onClick(View view) {
        // Choice values by mode: 0 and 1 send 1, 2 sends 2, 3 and 5 send 3, and 4, 6 and every
        // other mode send 4, so several screens receive the same value.
        switch (mode){
            case 0:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_SSY.class);
                myIntent.putExtra("Choice", 1);
                // Starting from the home activity rather than from the application context keeps
                // the new screen in the current task.
                home.startActivity(myIntent);
                break;
            }
            case 1:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_MIS.class);
                myIntent.putExtra("Choice", 1);
                home.startActivity(myIntent);
                break;
            }
            case 2:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_TD.class);
                myIntent.putExtra("Choice", 2);
                home.startActivity(myIntent);
                break;
            }
            case 3:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_RD.class);
                myIntent.putExtra("Choice", 3);
                home.startActivity(myIntent);
                break;
            }
            case 4:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_SCSS.class);
                myIntent.putExtra("Choice", 4);
                home.startActivity(myIntent);
                break;
            }
            case 5:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_NSC.class);
                myIntent.putExtra("Choice", 3);
                home.startActivity(myIntent);
                break;
            }
            case 6:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_KVP.class);
                myIntent.putExtra("Choice", 4);
                home.startActivity(myIntent);
                break;
            }
            // Any mode outside 0 to 6, negative ones included, lands here and opens the PPF
            // screen.
            default:{
                Intent myIntent = new Intent(home.getApplicationContext(), Postal_PPF.class);
                myIntent.putExtra("Choice", 4);
                home.startActivity(myIntent);
                break;
            }
        }
    }
}
