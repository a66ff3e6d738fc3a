/*
 * Gson type token for a list of string-to-string maps, used in parsing.
 */
package com.garrotec.LICleader1;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class PolicyRecord1$4$1 extends TypeToken<ArrayList<HashMap<String, String>>> {
    public PolicyRecord1$4$1() {
    }
}
