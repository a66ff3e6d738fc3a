package com.garrotec.LICleader1;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit API of the policy server that PolicyList builds: the agent's policy list, answered as
 * {"Status":1,"Response":[...]} like the Volley request of PolicyRecord1.
 */
public interface PolicyService {
    @GET("api/Get_PolicyData.php")
    Call<JsonObject> getPolicyData(@Query("Mobile") String mobile);
}
