package com.garrotec.LICleader1;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen that Mocktest_Answers' close opens when its "type" extra is "0". The mock-test code names
 * it only as that target, so it holds nothing of its own.
 */
public class Premium extends AppCompatActivity {
}
