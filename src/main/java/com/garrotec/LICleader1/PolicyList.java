package com.garrotec.LICleader1;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.Calendar;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PolicyList extends AppCompatActivity {
   public Button dataButton;

   /**
    * The "add_edit" extra set to "add" marks that AddPolicy is opened to add a policy.
    */
   public void AddPolicy(View view) {
      Intent intent = new Intent(this, AddPolicy.class);
      intent.putExtra("add_edit", "add");
      this.startActivity(intent);
   }

   @Override
   public final boolean onOptionsItemSelected(MenuItem item) {
      // android.R.id.home is the Up button.
      if(item.getItemId() == android.R.id.home) {
         super.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_policy_list);
      ListView policyListView = (ListView)this.findViewById(R.id.policyList);
      ProgressBar progressBar = (ProgressBar)this.findViewById(R.id.progressPolicy);
      RadioGroup filterGroup = (RadioGroup)this.findViewById(R.id.toggleGroup);
      RadioButton firstOption = (RadioButton)this.findViewById(R.id.radioButton1);
      RadioButton secondOption = (RadioButton)this.findViewById(R.id.radioButton);
      RadioButton thirdOption = (RadioButton)this.findViewById(R.id.radioButton2);
      SearchView searchView = (SearchView)this.findViewById(R.id.searchView);
      EditText searchText = (EditText)this.findViewById(R.id.inputSearch);
      Button topButton = (Button)this.findViewById(R.id.addPolicyButton);
      TextView infoText = (TextView)this.findViewById(R.id.emptyView);
      Calendar calendar = Calendar.getInstance();
      calendar.get(5);
      calendar.get(2);
      calendar.get(1);
      // The customer data dialog is shown as soon as the screen is created. Its button is given
      // the dialog itself along with kind 2.
      Dialog dialog = new Dialog(this);
      dialog.setTitle("Customer Data");
      dialog.setContentView(R.layout.customer_data_dialog);
      this.dataButton = (Button)dialog.findViewById(R.id.dobOk);
      dialog.show();
      this.getSharedPreferences("sms", 0).getString("PrimaryMobileNumber", "");
      this.dataButton.setOnClickListener(new DialogButtonListener(dialog, 2));
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      new ArrayList();
      // Builds the shared HTTP client on first use
      if(ApiHolder.yearPayout == null) {
         // The base URL must end in "/", or building fails here with IllegalArgumentException. It
         // goes through the request queue's URL setting, so it points where every request does.
         // The result is cached in a static field, so later PolicyList instances reuse it and skip
         // the build.
         ApiHolder.yearPayout = new Retrofit.Builder()
                 .baseUrl(VolleySingleton.PolicyUploader.rewriteUrl("https://policy-api.example/"))
                 .addConverterFactory(GsonConverterFactory.create(new Gson()))
                 .build();
      }

      Retrofit retrofit = ApiHolder.yearPayout;
      // PolicyService must be an interface that extends no other interface. Each PolicyService
      // method call on the proxy is routed through the cached instance.
      AppUtils.useApi(retrofit.create(PolicyService.class));
   }
}
