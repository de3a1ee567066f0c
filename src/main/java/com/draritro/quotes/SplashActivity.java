/*
 * Prepares the local quote database and the image loader at app start, then opens MainActivity
 * after a fixed delay. onCreate may wipe the tables once, guarded by a preference flag. It then
 * imports any JSON that an earlier QuoteData task saved to preferences, and seeds the tables from
 * Const.qData when the stored category, author and quote max ids are all zero. Those ids, kept in
 * SharedPreferenceManager to mirror the tables, go into the sync request. That request's response
 * is only saved, so a later onCreate inserts it.
 */
package com.draritro.quotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends Activity {
    DatabaseHelper dbHelper;
    SharedPreferenceManager prefManager;
    Calendar calendar;
    /**
     * Today's date as yyyy-MM-dd, the key passed to getQuoteOfDay.
     */
    String formattedDate;
    Integer maxIdCat, maxIdAuth, maxIdQuote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor only takes effect with the system-bar flag set and translucent status
        // cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splashpage);

        dbHelper=new DatabaseHelper(this);
        prefManager=new SharedPreferenceManager(this);
        calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        formattedDate = dateFormat.format(calendar.getTime());

        //Delete All Data
        if(prefManager.getTagDeleteAllDataFlag()==0)
        {
            // Wipes only when all three tables already have rows; both branches set the flag to 1,
            // so later starts skip this block.
            if(dbHelper.getQuoteMaxId()>0 && dbHelper.getAuthMaxId()>0 && dbHelper.getCatMaxId()>0)
            {
                dbHelper.deleteAllData();

                // Pending sync JSON, stored ids and the quote of the day are reset too, so the
                // zero ids below make this same start reseed from Const.qData.
                prefManager.setSyncData("");

                prefManager.setCatMaxId(0);
                prefManager.setAuthMaxId(0);
                prefManager.setQuoteMaxId(0);
                prefManager.setQOD("","");
                prefManager.setTagDeleteAllDataFlag(1);
            }
            else
            {
                prefManager.setTagDeleteAllDataFlag(1);
            }
        }

        JSONObject jsonObj;
        // A parse or insert failure is only printed, and the saved JSON is cleared either way, so
        // a bad payload is not retried on every start.
        if(!prefManager.getSyncData().equals("")) {
            try {
                jsonObj = new JSONObject(prefManager.getSyncData());
                JSONArray jsonArray = jsonObj.getJSONArray("data");
                dbHelper.insertData(jsonArray);
            } catch (Exception e) {
                e.printStackTrace();
            }
            prefManager.setSyncData("");
            // Ids are reread from the tables so the sync request reports what they now hold.
            prefManager.setCatMaxId(dbHelper.getCatMaxId());
            prefManager.setAuthMaxId(dbHelper.getAuthMaxId());
            prefManager.setQuoteMaxId(dbHelper.getQuoteMaxId());
        }
        maxIdCat = prefManager.getMaxIdCat();
        maxIdAuth = prefManager.getMaxIdAuth();
        maxIdQuote = prefManager.getMaxIdQuote();


        Const.flagDialog=false;

        //Load the bundled quote data into sqlite when nothing has been stored yet

        if(maxIdCat == 0 && maxIdAuth == 0 && maxIdQuote == 0)
        {
            // Seeding also needs no quote for today; if Const.qData fails to parse, the error is
            // printed and the ids read back below may stay zero.
            List<HashMap<String, String>> quoteOfDayList = dbHelper.getQuoteOfDay(formattedDate);
            if(quoteOfDayList.size() == 0) {
                try {
                    jsonObj = new JSONObject(Const.qData);
                    JSONArray jsonArray = jsonObj.getJSONArray("data");
                    dbHelper.insertData(jsonArray);
                }
                catch(Exception e){
                    e.printStackTrace();
                }
            }

            prefManager.setCatMaxId(dbHelper.getCatMaxId());
            prefManager.setAuthMaxId(dbHelper.getAuthMaxId());
            prefManager.setQuoteMaxId(dbHelper.getQuoteMaxId());

            maxIdCat = prefManager.getMaxIdCat();
            maxIdAuth = prefManager.getMaxIdAuth();
            maxIdQuote = prefManager.getMaxIdQuote();
        }


        Boolean isInternetPresent = Functions.isNetworkAvailable(this);
        // No request is made offline; the URL carries the author, quote and category max ids, each
        // 0 on empty tables.
        if(isInternetPresent){
            QuoteData quoteData = new QuoteData(this,new HashMap<String, String>(),"http://api.example/quotesapp/api.php?syncdata=true&aid=" + maxIdAuth + "&qid=" + maxIdQuote + "&cid=" + maxIdCat,"data");
            quoteData.execute();
        }

        // Defaults for every ImageLoader display: memory and disk caching, the app icon for empty,
        // loading and failed images, and corners rounded by 80 dp in pixels, e.g. 160 px at
        // density 2.0.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageForEmptyUri(R.drawable.quotes_icon)
                .showImageOnLoading(R.drawable.quotes_icon)
                .showImageOnFail(R.drawable.quotes_icon)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new RoundedBitmapDisplayer((int)pxFromDp(this, 80)))
                .build();

        // Unlimited disk cache in the app cache directory, with files named by the hash code of
        // the image URI.
        File cacheDir = StorageUtils.getCacheDirectory(this);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this))
                .imageDecoder(new BaseImageDecoder(true))
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .defaultDisplayImageOptions(options)
                .build();
        ImageLoader.getInstance().init(config);

        // After 5000 ms MainActivity opens whether or not the sync has finished, and finish keeps
        // Back from returning to the splash.
        new Handler().postDelayed(new Runnable() {
            public void run()
            {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 5000);
    }

    /**
     * Non-static so doInBackground can write to the activity's prefManager; network availability
     * is checked once, at construction.
     */
    public class QuoteData extends AsyncTask<Void, Void, Void> {
        HashMap<String, String> params;
        Context context;
        String url,action;
        boolean internet;
        String json = "";

        public QuoteData(Context context,HashMap<String, String> params, String url, String action) {
            this.context=context;
            this.params = params;
            this.url = url;
            this.action = action;
            this.internet=Functions.isNetworkAvailable(context);
        }

        protected Void doInBackground(Void... arg0)
        {
            if(internet) {
                    //Performing POST call
                    json = Functions.performPostCall(url, params);
                    // An empty response leaves whatever sync data is stored unchanged.
                    if(!json.equals("")){
                        prefManager.setSyncData(json);
                    }
            }
            return null;
        }
    }
    /**
     * Scales dp by screen density, e.g. 80 dp at density 3.0 gives 240 px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
