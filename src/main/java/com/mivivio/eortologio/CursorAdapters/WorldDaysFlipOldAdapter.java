/*
 * Renders one page per entry of the form day/month:title (info), splitting it into a date line, a
 * title and a scrollable info text. getView reuses pages via a ViewHolder tag and makes the OK
 * button finish the given Activity. When ads are not disabled, it loads a banner if Play services
 * were available at construction. The index, day and month fields are scratch state that each
 * getView call writes before it reads them.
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

public class WorldDaysFlipOldAdapter extends BaseAdapter {

    boolean _bAddsRemoved;
    static class ViewHolder {
        TextView textViewDate, textViewWorldDayTitle, textViewWorldDayInfo;
        AdView adView;
    }

    private LayoutInflater inflater;
    private ArrayList<String> _items;
    Activity _a;
    Context _con;

    public WorldDaysFlipOldAdapter(Activity a, Context context, ArrayList<String> items, boolean bAddsRemoved) {

        inflater = LayoutInflater.from(context);
        _items = items;
        _a = a;
        _con = context;

        // Play services availability is checked only here, so the status stays fixed for the
        // adapter's lifetime.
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

    // This funtion called for each row ( Called data.size() times )
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        WorldDaysFlipOldAdapter.ViewHolder holder = null;

        // Only a missing convertView causes an inflate and holder setup. A reused page gets its
        // holder from the tag, and all of its text is rewritten below.
        if(row == null) {

            row = inflater.inflate(R.layout.flip_worlddays, parent, false);
            holder = new ViewHolder();

            holder.textViewDate = row.findViewById(R.id.textViewDate);
            holder.textViewWorldDayTitle = row.findViewById(R.id.textViewTitle);
            holder.textViewWorldDayInfo = row.findViewById(R.id.textViewInfo);
            holder.adView = row.findViewById(R.id.adView);

            row.setTag(holder);


        } else {
            holder = (WorldDaysFlipOldAdapter.ViewHolder)row.getTag();
        }

        // endIndex stops one character before the first '(', dropping the space before it, or at
        // the end of the string when there is no '('. For 12/10:Day (More), '(' is at 10, endIndex
        // is 9, and the title substring(6, 9) is Day.
        if (_items.get(position).indexOf("(") != -1) {
            endIndex = _items.get(position).indexOf("(") - 1;
        }
        else {
            endIndex = _items.get(position).length();
        }

        holder.textViewWorldDayTitle.setText(_items.get(position).substring(_items.get(position).indexOf(":")+1,  endIndex));

        // The info text spans from after the first '(' to before the last ')'. If either bracket
        // is absent the text is set to empty, so a reused page shows no stale info.
        startInfoIndex = _items.get(position).indexOf("(");
        endInfoIndex = _items.get(position).lastIndexOf(")");

        if(startInfoIndex==-1 || endInfoIndex==-1)
            holder.textViewWorldDayInfo.setText("");
        else
            holder.textViewWorldDayInfo.setText(_items.get(position).substring(startInfoIndex+1,  endInfoIndex));

        holder.textViewWorldDayInfo.setMovementMethod(new ScrollingMovementMethod());

        // For 12/10:Day the day is 12 and the month is 10, shown as sMonthsName_GEN[9] since the
        // array index starts at zero. A non-numeric month throws NumberFormatException.
        sDay = _items.get(position).substring(0, _items.get(position).indexOf("/"));
        iMonth = Integer.parseInt(_items.get(position).substring(_items.get(position).indexOf("/")+1, _items.get(position).indexOf(":")));

        holder.textViewDate.setText(((sDay) + " " + GlobalConstants.sMonthsName_GEN[iMonth-1]));


        // The button is looked up on every bind, and setting the listener replaces the one from
        // any earlier bind.
        Button btnOK = row.findViewById(R.id.buttonOK);

        btnOK.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                _a.finish();
            }
        });

        if(!_bAddsRemoved)
        {
            // Loading starts only while the ad view is GONE, so a page whose ad already showed is
            // not reloaded on reuse. A failure leaves the view GONE unless an earlier ad had made
            // it VISIBLE.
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


    public void updateAdHeight(int position) {

    }


}
