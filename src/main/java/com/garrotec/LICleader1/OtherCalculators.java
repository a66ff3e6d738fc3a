/*
 * A menu screen of four cards. onCreate binds the cards and their labels, applies the saved
 * language choice, and gives each card an OtherCalculatorsClickListener carrying its position from
 * 0 to 3. FinancialClick and PostalClick each open a separate home screen; the Up button behaves
 * as Back.
 */
package com.garrotec.LICleader1;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrotec.LICleader1.Finacial.FinancialHome;
import com.garrotec.LICleader1.PostOffice.PostalHome;

import java.util.Locale;

public class OtherCalculators extends AppCompatActivity {
   public LinearLayout financialCard;
   public LinearLayout postalCard;
   public TextView titleText;
   public TextView headingText;
   public TextView subheadingText;
   public LinearLayout thirdCard;
   public LinearLayout fourthCard;

   public void FinancialClick(View view) {
      this.startActivity(new Intent(this.getApplicationContext(), FinancialHome.class));
   }

   public void PostalClick(View view) {
      this.startActivity(new Intent(this.getApplicationContext(), PostalHome.class));
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // android.R.id.home is the action bar's Up button, which is handled as Back.
      if(item.getItemId() == android.R.id.home) {
         // Back is called first, and the item is still passed to the superclass afterwards.
         super.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.other_calculators);
      // Fields are bound by these ids: financialCard to heightCard, postalCard to businessCard,
      // thirdCard to ageCard, fourthCard to bmiCard; headingText to heightText, subheadingText to
      // businessText, titleText to ageText.
      this.financialCard = (LinearLayout)this.findViewById(R.id.heightCard);
      this.postalCard = (LinearLayout)this.findViewById(R.id.businessCard);
      this.thirdCard = (LinearLayout)this.findViewById(R.id.ageCard);
      this.fourthCard = (LinearLayout)this.findViewById(R.id.bmiCard);
      this.headingText = (TextView)this.findViewById(R.id.heightText);
      this.subheadingText = (TextView)this.findViewById(R.id.businessText);
      this.titleText = (TextView)this.findViewById(R.id.ageText);
      TextView fourthCardText = (TextView)this.findViewById(R.id.bmiText);
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getIntent();
      Locale locale;
      Configuration configuration;
      // The value comes from the "language" preferences file. Only "hindi" and "english" change
      // the locale; any other stored value leaves the locale and the layout's texts as inflated.
      if(this.getSharedPreferences("language", 0).getString("language", "").equals("hindi")) {
         locale = new Locale("hi");
         Locale.setDefault(locale);
         configuration = new Configuration();
         configuration.locale = locale;
         // Setting the configuration on the base context's resources makes the R.string lookups
         // below resolve in the new language. The three labels are set again because the layout
         // was already inflated under the previous locale.
         this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
         this.titleText.setText(R.string.age_calculator);
         this.subheadingText.setText(R.string.business_calculator);
         this.headingText.setText(R.string.height_conversion);
      } else if(this.getSharedPreferences("language", 0).getString("language", "").equals("english")) {
         locale = new Locale("en");
         Locale.setDefault(locale);
         configuration = new Configuration();
         configuration.locale = locale;
         this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
         this.titleText.setText(R.string.age_calculator);
         this.subheadingText.setText(R.string.business_calculator);
         this.headingText.setText(R.string.height_conversion);
      }

      // The second argument is the card's position, which OtherCalculatorsClickListener uses to
      // pick the action.
      this.financialCard.setOnClickListener(new OtherCalculatorsClickListener(this, 0));
      this.postalCard.setOnClickListener(new OtherCalculatorsClickListener(this, 1));
      this.thirdCard.setOnClickListener(new OtherCalculatorsClickListener(this, 2));
      this.fourthCard.setOnClickListener(new OtherCalculatorsClickListener(this, 3));
   }
}
