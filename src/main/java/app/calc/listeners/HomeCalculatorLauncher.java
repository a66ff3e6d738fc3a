/*
 * Routes a click on the financial home screen to one calculator screen. On each click, the mode
 * given at construction picks the target: 0 opens EMICalculation with Choice 1, 1 opens
 * FDCalculation with 2, and 2 opens RDCalculation with 3. Any other value, negative ones included,
 * opens SIPCalculation with 4. Nothing is kept between clicks, so one instance can stay attached
 * to its view.
 */
package app.calc.listeners;

import android.content.Intent;
import android.view.View;

import com.garrotec.LICleader1.Finacial.EMICalculation;
import com.garrotec.LICleader1.Finacial.FDCalculation;
import com.garrotec.LICleader1.Finacial.FinancialHome;
import com.garrotec.LICleader1.Finacial.RDCalculation;
import com.garrotec.LICleader1.Finacial.SIPCalculation;

/**
 * Opens the calculator Activity that matches the given mode, passing the matching "Choice" extra.
 */
public final class HomeCalculatorLauncher implements View.OnClickListener {
    public final FinancialHome host;
    /**
     * Fixed per instance; a value outside 0 to 2 selects the SIP screen rather than failing.
     */
    public final int mode;

    public HomeCalculatorLauncher(FinancialHome host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        final FinancialHome app = this.host;
        switch (this.mode){

            case 0: {
                // The Intent is built on the application context but started from the host
                // activity, so no new-task flag is needed.
                Intent intentOpenEMIPage = new Intent(app.getApplicationContext(), EMICalculation.class);
                intentOpenEMIPage.putExtra("Choice", 1);
                app.startActivity(intentOpenEMIPage);
                break;
            }
            case 1:{
                Intent intentOpenFDPage = new Intent(app.getApplicationContext(), FDCalculation.class);
                intentOpenFDPage.putExtra("Choice", 2);
                app.startActivity(intentOpenFDPage);
                break;
            }
            case 2:{
                Intent intentOpenRDPage = new Intent(app.getApplicationContext(), RDCalculation.class);
                intentOpenRDPage.putExtra("Choice", 3);
                app.startActivity(intentOpenRDPage);
                break;
            }
            default:{
                Intent intentOpenSIPPage = new Intent(app.getApplicationContext(), SIPCalculation.class);
                intentOpenSIPPage.putExtra("Choice", 4);
                app.startActivity(intentOpenSIPPage);
                break;
            }
        }
    }
}
