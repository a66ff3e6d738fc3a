package com.garrotec.LICleader1;
import androidx.appcompat.app.AppCompatActivity;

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

import androidx.appcompat.widget.SearchView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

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
      // 16908332 is android.R.id.home, the Up button.
      if(item.getItemId() == 16908332) {
         super.onBackPressed();
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(2131493050);
      ListView policyListView = (ListView)this.findViewById(2131297038);
      ProgressBar progressBar = (ProgressBar)this.findViewById(2131297089);
      RadioGroup filterGroup = (RadioGroup)this.findViewById(2131297113);
      RadioButton firstOption = (RadioButton)this.findViewById(2131296261);
      RadioButton secondOption = (RadioButton)this.findViewById(2131296395);
      RadioButton thirdOption = (RadioButton)this.findViewById(2131296402);
      SearchView searchView = (SearchView)this.findViewById(2131297147);
      EditText searchText = (EditText)this.findViewById(2131297146);
      Button topButton = (Button)this.findViewById(2131296258);
      TextView infoText = (TextView)this.findViewById(2131296409);
      Calendar calendar = Calendar.getInstance();
      calendar.get(5);
      calendar.get(2);
      calendar.get(1);
      // The customer data dialog is shown as soon as the screen is created. Its button is given
      // the dialog itself along with kind 2.
      Dialog dialog = new Dialog(this);
      dialog.setTitle("Customer Data");
      dialog.setContentView(2131493054);
      this.dataButton = (Button)dialog.findViewById(2131297219);
      dialog.show();
      this.getSharedPreferences("sms", 0).getString("PrimaryMobileNumber", "");
      this.dataButton.setOnClickListener(new DialogButtonListener(dialog, 2));
      this.u().B0(true);
      new ArrayList();
      // Builds the shared HTTP client on first use
      if(ApiHolder.yearPayout == null) {
         s4.A_2 platform = s4.A_2.a;
         ArrayList converterFactories = new ArrayList();
         ArrayList callAdapterFactories = new ArrayList();
         g4.p_2 urlBuilder = new g4.p_2();
         urlBuilder.b(null, "https://policy-api.example/");
         g4.q_2 baseUrl = urlBuilder.a();
         List pathSegments = baseUrl.f;
         // The base URL's last path segment must be empty, meaning the URL ends in "/". The URL
         // above parses to a single empty segment and passes. Without the slash, building fails
         // here with IllegalArgumentException.
         if(!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
         }
         q3.j_2 gson = new q3.j_2();
         converterFactories.add(new t4.a_2(gson));
         g4.v_2 client = new g4.v_2();
         Executor callbackExecutor = platform.b();
         ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
         allCallAdapterFactories.addAll(platform.a(callbackExecutor));
         // The +1 leaves room for the instance added first, ahead of the Gson factory. With one
         // user factory this is platform.d() + 2.
         int userConverterCount = converterFactories.size() + 1;
         int converterCapacity = platform.d() + userConverterCount;
         ArrayList allConverterFactories = new ArrayList(converterCapacity);
         s4.b_2 builtInConverters = new s4.b_2();
         // This instance is added first, before the Gson factory and the platform's own
         // converters.
         builtInConverters.a = true;
         allConverterFactories.add(builtInConverters);
         allConverterFactories.addAll(converterFactories);
         allConverterFactories.addAll(platform.c());
         // Both lists are wrapped unmodifiable, so the cached instance's factories cannot change
         // after it is built.
         List converters = Collections.unmodifiableList(allConverterFactories);
         List callAdapters = Collections.unmodifiableList(allCallAdapterFactories);
         // The result is cached in a static field, so later PolicyList instances reuse it and skip
         // the build.
         ApiHolder.yearPayout = new U1.n_2(client, baseUrl, converters, callAdapters);
      }

      U1.n_2 retrofit = ApiHolder.yearPayout;
      // PolicyService must be an interface that extends no other interface. Both checks run before
      // any proxy is created.
      if(!PolicyService.class.isInterface()) {
         throw new IllegalArgumentException("API declarations must be interfaces.");
      }
      if(PolicyService.class.getInterfaces().length > 0) {
         throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
      }
      if(retrofit.n) {
         s4.A_2 platform = s4.A_2.a;
         Method[] declaredMethods = PolicyService.class.getDeclaredMethods();
         int length = declaredMethods.length;

         for(int index = 0; index < length; ++index) {
            Method method = declaredMethods[index];
            if(!platform.f(method)) {
               retrofit.c(method);
            }
         }
      }

      // Each PolicyService method call on the proxy is routed to the handler built from the cached
      // instance.
      AppUtils.useApi(Proxy.newProxyInstance(PolicyService.class.getClassLoader(), new Class[]{PolicyService.class}, new s4.F_2(retrofit)));
      throw null;
   }
}
