/*
 * Captures the generic type ArrayList of String-to-String HashMaps for Gson deserialization.
 */
package com.garrotec.LICleader1;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PolicyList$10 extends TypeToken<ArrayList<HashMap<String, String>>> {
}
