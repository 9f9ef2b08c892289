/*
 * Shows one page per world-day entry. Each string has the form day/month:title (info) and is
 * parsed into a date line, a title and a scrollable info text. getView reuses pages through a
 * ViewHolder and wires the OK button to finish the hosting Activity. Unless ads were turned off at
 * construction, it also requests a banner when Play services reported success. The parsing results
 * live in instance fields that each getView call overwrites before reading. Item hands out
 * increasing ids from a static counter shared by all instances.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.app.Activity;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.GLOBAL.GlobalConstants;
import com.mivivio.eortologio.R;

import java.util.ArrayList;

public class WorldDaysFlipNewAdapter extends BaseAdapter {

    boolean _bAddsRemoved;
    static class ViewHolder {
        TextView textViewDate, textViewWorldDayTitle, textViewWorldDayInfo;
        Button bClose;
        AdView adView;
    }

    private LayoutInflater inflater;
    private ArrayList<String> _items;
    Activity _a;

    /**
     * Ads are requested only when bAddsRemoved is false.
     */
    public WorldDaysFlipNewAdapter(Activity a, Context context, ArrayList<String> items, boolean bAddsRemoved) {
        inflater = LayoutInflater.from(context);
        _items = items;
        _a = a;
        // Play services availability is read once per adapter, so getView does not see later
        // changes.
        connectionStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        _bAddsRemoved = bAddsRemoved;

    }
    int connectionStatus;

    public int getCount() {
        return _items.size();
    }

    public Object getItem(int i) {
        return _items.get(i);
    }

    public long getItemId(int i) {
        return i;
    }


    int iMonth;

    int endIndex, startInfoIndex, endInfoIndex;


    String sDay;
    boolean bDownloadImages;

    // This funtion called for each row ( Called data.size() times )
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        WorldDaysFlipNewAdapter.ViewHolder holder = null;

        if(row == null) {
            holder = new ViewHolder();

            row = inflater.inflate(R.layout.flip_worlddays, parent, false);

            holder.textViewDate = (TextView) row.findViewById(R.id.textViewDate);
            holder.textViewWorldDayTitle = (TextView) row.findViewById(R.id.textViewTitle);
            holder.textViewWorldDayInfo = (TextView) row.findViewById(R.id.textViewInfo);
            holder.adView = row.findViewById(R.id.adView);

            row.setTag(holder);


        } else {
            holder = (WorldDaysFlipNewAdapter.ViewHolder)row.getTag();
        }

        // The title ends one character before the first '(' to drop the separating space, or at
        // the end of the string when there is no '('. For 5/6:Title (Info) the '(' sits at index
        // 10, so endIndex is 9 and the title is substring(4, 9), which is Title.
        if (_items.get(position).indexOf("(") != -1) {
            endIndex = _items.get(position).indexOf("(") - 1;
        }
        else {
            endIndex = _items.get(position).length();
        }

        holder.textViewWorldDayTitle.setText(_items.get(position).substring(_items.get(position).indexOf(":")+1,  endIndex));

        // The info is the text between the first '(' and the last ')', which is Info in the
        // example. If either bracket is missing the info is blanked, which also clears text left
        // over from a reused page.
        startInfoIndex = _items.get(position).indexOf("(");
        endInfoIndex = _items.get(position).lastIndexOf(")");

        if(startInfoIndex==-1 || endInfoIndex==-1)
            holder.textViewWorldDayInfo.setText("");
        else
            holder.textViewWorldDayInfo.setText(_items.get(position).substring(startInfoIndex+1,  endInfoIndex));

        // A scrolling movement method lets long info text scroll inside its own TextView.
        holder.textViewWorldDayInfo.setMovementMethod(new ScrollingMovementMethod());

        // The day is the text before '/', and the month is the number between '/' and ':'. For
        // 5/6:Title the month is 6, which reads sMonthsName_GEN[5] because the array starts at
        // zero. A non-numeric month throws NumberFormatException.
        sDay = _items.get(position).substring(0, _items.get(position).indexOf("/"));
        iMonth = Integer.parseInt(_items.get(position).substring(_items.get(position).indexOf("/")+1, _items.get(position).indexOf(":")));

        holder.textViewDate.setText(( (sDay) + " " + GlobalConstants.sMonthsName_GEN[iMonth-1]));


        // The button is looked up again on each bind rather than cached, and its listener replaces
        // the previous one.
        Button btnOK = (Button)row.findViewById(R.id.buttonOK);

        btnOK.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                _a.finish();
            }
        });

        if(!_bAddsRemoved) {
            // An ad is requested only while the view is GONE, so a reused page whose ad has
            // already become VISIBLE is not requested again. After a failure the view stays GONE
            // unless an earlier ad had made it visible.
            if(holder.adView.getVisibility() == View.GONE && connectionStatus == ConnectionResult.SUCCESS) {
                final ViewHolder adHolder = holder;
                AdRequest adRequest = new AdRequest.Builder().build();
                holder.adView.loadAd(adRequest);
                holder.adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        adHolder.adView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (adHolder.adView.getVisibility() != View.VISIBLE) {
                            adHolder.adView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }





        return row;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are stable because getItemId returns the position.
        return true;
    }

    public interface Callback {
        public void onPageRequested(int page);
    }

    static class Item {

        /**
         * Each new Item takes the current static id and then advances it, so the first gets 0 and
         * the next 1, counted across all instances.
         */
        public Item() {
            mId = id;
            id++;
        }

        long mId;

        static long id = 0;

        long getId() {
            return mId;
        }

    }






}
