/*
 * Type token letting Gson deserialize a list of String-to-String maps.
 */
package com.garrotec.LICleader1;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PolicyList$7$1 extends TypeToken<ArrayList<HashMap<String, String>>> {
}
