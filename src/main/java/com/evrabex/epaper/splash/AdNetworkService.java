package com.evrabex.epaper.splash;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evrabex.epaper.BuildConfig;
import com.evrabex.epaper.database.AdModel;
import com.evrabex.epaper.database.AdModelDao;
import com.evrabex.epaper.database.AppDatabase;
import com.evrabex.epaper.retrofit.ApiClient;
import com.evrabex.epaper.retrofit.ApiService;
import com.evrabex.epaper.retrofit.NullResponseError;
import com.evrabex.epaper.utils.MyLog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class AdNetworkService extends IntentService {

    private static final String ACTION_AD_NETWORK = "com.evrabex.epaper.splash.action.AD_NETWORK";


    public AdNetworkService() {
        super("AdNetworkService");
    }

    /**
     * Only an intent carrying ACTION_AD_NETWORK is acted on. Other actions and null intents are
     * ignored.
     */
    public static void startAdNetworkAction(Context context) {

        Intent intent = new Intent(context, AdNetworkService.class);
        intent.setAction(ACTION_AD_NETWORK);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_AD_NETWORK.equals(action)) {
                handleActionAdNetwork();
            }
        }
    }

    /**
     * Fetches the ads from the ad network and caches them in the local database.
     */
    private void handleActionAdNetwork() {
        MyLog.e("handleActionAdNetwork");
        ApiService service = ApiClient.getClientForAdNetwork().create(ApiService.class);

        // The package and OS names are fixed; the device model and SDK level come from Build, the
        // app version from BuildConfig.
        Call<List<AdModel>> call = service.getAdModel("com.example.epaper","android",Build.MODEL,Build.VERSION.SDK_INT,BuildConfig.VERSION_CODE);

        call.enqueue(new Callback<List<AdModel>>() {
            @Override
            public void onResponse(Call<List<AdModel>> call, Response<List<AdModel>> response) {
                try {
                    // A missing body is handled as a failure, so only the failure path's logging
                    // runs.
                    if (response == null || response.body() == null) {
                        onFailure(call, new NullResponseError());
                        MyLog.e("onResponse: NULL");
                    } else {
                        List<AdModel> list = response.body();
                        // An empty or null list leaves the cached ads as they were. Old rows are
                        // deleted only when replacements have arrived.
                        if(list!=null && list.size()>0){
                            //Save data in local db
                            AdModelDao dao = AppDatabase.getAppDatabase(getApplicationContext()).adModelDao();

                            //Delete old data from db
                            dao.deleteAll();

                            //Insert new data in db
                            dao.insertAll(list);

                        }
                        MyLog.e("onResponse: OK");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<AdModel>> call, Throwable t) {
                MyLog.e("onFailure");
            }
        });
    }
}
