/*
 * Sets up a full-screen menu of eight bold-font buttons, each handing a fixed index to its own
 * PostalMenuClickListener, and asks for write access to external storage when it is not yet
 * granted. All setup happens in onCreate, and the typeface, the buttons and the quotes array are
 * kept as public fields. The action bar's up arrow goes back through onOptionsItemSelected.
 */
package com.garrotec.LICleader1.PostOffice;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.form.listeners.PostalMenuClickListener;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.garrotec.LICleader1.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Random;

public class PostalHome extends AppCompatActivity {

	public Typeface boldTypeface;

	public Button firstButton, secondButton, thirdButton, fourthButton, fifthButton,
			sixthButton, seventhButton, eighthButton;
	public String[] items;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		// Window flags are set before super.onCreate and setContentView, so full-screen mode is in
		// place before the layout is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.postal_home);
        
        // Assumes the theme supplies an action bar; otherwise getSupportActionBar returns null and
        // this call throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/poppinsb.ttf");
		Typeface.createFromAsset(getAssets(), "fonts/poppinsr.ttf");

		items = getResources().getStringArray(R.array.quotes);
		getResources().getStringArray(R.array.headings);

		getResources().getString(R.string.content);

		firstButton = (Button) findViewById(R.id.t1);

		secondButton = (Button) findViewById(R.id.t2);
		thirdButton = (Button) findViewById(R.id.t3);
		fourthButton = (Button) findViewById(R.id.t4);
		fifthButton = (Button) findViewById(R.id.t5);
		sixthButton = (Button) findViewById(R.id.t6);
		seventhButton = (Button) findViewById(R.id.t7);
		eighthButton = (Button) findViewById(R.id.t8);

		firstButton.setTypeface(boldTypeface);

		secondButton.setTypeface(boldTypeface);
		thirdButton.setTypeface(boldTypeface);
		fourthButton.setTypeface(boldTypeface);
		fifthButton.setTypeface(boldTypeface);
		sixthButton.setTypeface(boldTypeface);
		seventhButton.setTypeface(boldTypeface);
		eighthButton.setTypeface(boldTypeface);

		Random rand = new Random();
		// nextInt needs a positive bound, so an empty quotes array throws IllegalArgumentException
		// here; otherwise pick lies between 0 and items.length - 1.
		int pick = rand.nextInt(items.length);

		firstButton.setOnClickListener(new PostalMenuClickListener(this, 0));

		secondButton.setOnClickListener(new PostalMenuClickListener(this, 1));

		// The indices do not follow the button order: fifthButton carries 2 and thirdButton
		// carries 3, so reordering these lines changes which index each button passes.
		fifthButton.setOnClickListener(new PostalMenuClickListener(this, 2));
		thirdButton.setOnClickListener(new PostalMenuClickListener(this, 3));

		fourthButton.setOnClickListener(new PostalMenuClickListener(this, 4));

		sixthButton.setOnClickListener(new PostalMenuClickListener(this, 5));

		seventhButton.setOnClickListener(new PostalMenuClickListener(this, 6));

		eighthButton.setOnClickListener(new PostalMenuClickListener(this, 7));
				

		if (ContextCompat.checkSelfPermission(getApplicationContext(),
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			// Both branches send the same request with code 13, which identifies it in the
			// permission-result callback; the rationale branch only shows a short toast first.
			if (ActivityCompat.shouldShowRequestPermissionRationale(PostalHome.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				Toast.makeText(PostalHome.this, "Permission required to save report!", Toast.LENGTH_SHORT)
						.show();
				ActivityCompat.requestPermissions(this,
						new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 13);
			} else
				ActivityCompat.requestPermissions(this,
						new String[] { android.Manifest.permission.WRITE_EXTERNAL_STORAGE }, 13);
		}

	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		// Home runs onBackPressed and then falls out of the switch, so the method still returns
		// whatever super.onOptionsItemSelected returns.
		switch (item.getItemId()){
		case android.R.id.home:
			super.onBackPressed();
		}
		
		return super.onOptionsItemSelected(item);
		
	}

	
}
