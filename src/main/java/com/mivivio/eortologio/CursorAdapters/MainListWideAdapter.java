/*
 * Builds the rows of a wide main-menu list in which each row holds up to four tappable tiles. Each
 * tile has a title, an icon, a long-press description and a target intent, all taken from one
 * MainActivityDataItemsXLarge. getView binds a recycled row: rows 0 to 3 show all four tiles,
 * later rows show at most tiles 1 and 2, and the current theme picks the text colours, tile
 * drawables and row background. Most taps start activities that carry the ad-free flag. Tile 1 at
 * positions 0 and 2 first checks READ_CONTACTS and, when it is missing, hands a request code to
 * the TestPermissionWide callback, while tile 1 on later rows calls the MyInterface purchase
 * callback instead; both callbacks must be registered before those tiles are tapped.
 */
package com.mivivio.eortologio.CursorAdapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.mivivio.eortologio.ContactsListActivity_Relative_ListView_CheckBox;
import com.mivivio.eortologio.GLOBAL.GlobalMethods;
import com.mivivio.eortologio.MyInterface;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.crouton.Style;
import com.mivivio.eortologio.dataTypes.MainActivityDataItemsXLarge;
import com.mivivio.eortologio.database.DBAdapter;
import com.mivivio.eortologio.smartDialogs.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class MainListWideAdapter extends BaseAdapter {

    /**
     * Row data; getCount, every bind and every tap read this list's current contents.
     */
    ArrayList<MainActivityDataItemsXLarge> _items;
    Context _con;
    LayoutInflater inflater;
    /**
     * Names handed to the contacts screen from tile 1 of row 0; if this list is empty and no
     * custom name days exist for today, that screen is not opened.
     */
    ArrayList<String> _totalNames;
    /**
     * Passed to GlobalMethods when looking up custom name days for today.
     */
    DBAdapter _db;
    /**
     * Used to show croutons and as the owner of the long-press dialog, while _con starts the
     * activities.
     */
    FragmentActivity _fa;
    /**
     * Theme code read on each bind: 0 selects blue, 2 pink, and any other value grey tiles with
     * black text.
     */
    int _iTheme;
    /**
     * Receives startPurchase(100) when tile 1 of a row past index 3 is tapped; it is called
     * without a null check, so setCallback must run first.
     */
    private MyInterface callback;
    /**
     * Sent as the "sAddsAreRemoved" extra with every launched activity; the click handlers read
     * this field at tap time.
     */
    boolean _bIsAddFree;
    /**
     * Receives request code 1002 or 1004 when READ_CONTACTS is missing; it is called without a
     * null check, so setCallbackPermisionWide must run first.
     */
    private TestPermissionWide testPermissionWide;

    /**
     * Stores the given references; the inflater is fetched once from the given context and reused
     * for every new row.
     */
    public MainListWideAdapter(Context pCon, ArrayList<MainActivityDataItemsXLarge> pItems, ArrayList<String> totalNames, DBAdapter db,  FragmentActivity pFa, int pTheme, boolean pbIsAddFree){
        _items = pItems;
        _con = pCon;
        inflater = (LayoutInflater) pCon.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _totalNames = totalNames;
        _db = db;
        _fa = pFa;
        _iTheme = pTheme;
        _bIsAddFree = pbIsAddFree;
    }

    /**
     * Takes effect on the next tap, since the click handlers read the field itself rather than a
     * value captured at bind time.
     */
    public void updateAddStatus(boolean bIsAddFree) {
        _bIsAddFree = bIsAddFree;
    }

    public interface CallbackWide {
        void startPurchaseWide();
    }

    /**
     * Implemented by the host to request READ_CONTACTS; the int is the request code that getView
     * passes, 1002 or 1004.
     */
    public interface TestPermissionWide {
        void setPermisionWide(int permisionWide);
    }

    public void setCallbackPermisionWide(TestPermissionWide callBack) {
        testPermissionWide = callBack;
    }

    public void setCallback(MyInterface callBack) {
        callback = callBack;
    }

    /**
     * Only changes the colours used by later getView calls; rows already on screen keep their look
     * until they are bound again.
     */
    public void updateTheme(int iTheme) {
        _iTheme = iTheme;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    /**
     * Returns the position itself, boxed as an Integer, not the data item; callers that want the
     * item must index _items.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Caches the views of one inflated row so recycled rows skip findViewById; the tag set in
     * getView links each row to its holder.
     */
    static class ViewHolder {
        TextView title1;
        TextView title2;
        TextView title3;
        TextView title4;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        ImageView icon4;
        RelativeLayout rl1;
        RelativeLayout rl2;
        RelativeLayout rl3;
        RelativeLayout rl4;
        LinearLayout ll;
    }

    /**
     * Because the list recycles rows across positions, each branch resets visibility, text, icons,
     * colours and every listener, so nothing from a previous position stays on the row. position
     * is final, so the click handlers created here keep the index they were bound with.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        // Define holder
        ViewHolder holder;
        // If view is null, then inflate the layout and set it up
        if (view == null) {
            // Inflated without a parent, so the layout params on the row's root in the XML are not
            // applied against the list.
            view = inflater.inflate(R.layout.main_list_row_wide,null);
            holder = new ViewHolder();
            holder.title1 = (TextView)view.findViewById(R.id.title1);
            holder.title2 = (TextView)view.findViewById(R.id.title2);
            holder.title3 = (TextView)view.findViewById(R.id.title3);
            holder.title4 = (TextView)view.findViewById(R.id.title4);
            holder.icon1 = (ImageView)view.findViewById(R.id.list_image1);
            holder.icon2 = (ImageView)view.findViewById(R.id.list_image2);
            holder.icon3 = (ImageView)view.findViewById(R.id.list_image3);
            holder.icon4 = (ImageView)view.findViewById(R.id.list_image4);
            holder.rl1 = (RelativeLayout)view.findViewById(R.id.rl1);
            holder.rl2 = (RelativeLayout)view.findViewById(R.id.rl2);
            holder.rl3 = (RelativeLayout)view.findViewById(R.id.rl3);
            holder.rl4 = (RelativeLayout)view.findViewById(R.id.rl4);
            holder.ll = (LinearLayout)view.findViewById(R.id.mainLayout);
            // Save the ViewHolder to the view
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder from an earlier inflate.
            holder = (ViewHolder) view.getTag();
        }

        // Visibility is set explicitly for all four tiles because a recycled row may come from a
        // later position where tiles were hidden.
        if (position<=3){ // first four rows: all four buttons shown
            holder.rl1.setVisibility(View.VISIBLE);
            holder.rl2.setVisibility(View.VISIBLE);
            holder.rl3.setVisibility(View.VISIBLE);
            holder.rl4.setVisibility(View.VISIBLE);

            // All four titles and icons come from the same item, so each of the first four items
            // must supply data for all four tiles.
            holder.title1.setText(_items.get(position).getTitle1());
            holder.title2.setText(_items.get(position).getTitle2());
            holder.title3.setText(_items.get(position).getTitle3());
            holder.title4.setText(_items.get(position).getTitle4());
            holder.icon1.setImageResource(_items.get(position).getImage1());
            holder.icon2.setImageResource(_items.get(position).getImage2());
            holder.icon3.setImageResource(_items.get(position).getImage3());
            holder.icon4.setImageResource(_items.get(position).getImage4());

            // Theme 0 gives white text on blue tiles over a navy row; theme 2 below gives pink
            // tiles over dark pink, and any other value gives grey tiles with black text.
            if (_iTheme == 0) {// blue
                holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title4.setTextColor(_con.getResources().getColor(R.color.white));
                // View.setBackground exists only from API 16 (Jelly Bean); older devices use the
                // deprecated setBackgroundDrawable with the same drawable.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl4.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                } else {
                    holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl4.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                }
                holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.navy));

            } else if (_iTheme == 2) {// pink
                holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title4.setTextColor(_con.getResources().getColor(R.color.white));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl4.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                } else {
                    holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl4.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                }
                holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.darkPink));
            } else {// black
                // Black text only in this fallback theme; the blue and pink themes use white.
                holder.title1.setTextColor(_con.getResources().getColor(R.color.black));
                holder.title2.setTextColor(_con.getResources().getColor(R.color.black));
                holder.title3.setTextColor(_con.getResources().getColor(R.color.black));
                holder.title4.setTextColor(_con.getResources().getColor(R.color.black));
                holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.grey));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl4.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                } else {
                    holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl4.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                }
            }

            // attach onClick listener to labels
            holder.rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tile 1 in the top rows acts by index: index 0 opens the contacts screen,
                    // index 2 needs READ_CONTACTS before its intent, and indices 1 and 3 launch
                    // their intent directly.
                    Intent theIntent;
                    if ((position == 0)) {
                        // Today's date from the device clock; Calendar.MONTH is zero-based, so
                        // January is passed as 0, and GlobalMethods receives the value as is.
                        Calendar c = new GregorianCalendar();
                        int iCurrentDay = c.get(Calendar.DAY_OF_MONTH);
                        int iCurrentMonth = c.get(Calendar.MONTH);
                        // Custom name days stored for today, looked up again on every tap.
                        ArrayList<String> customDaybAsArrayList = GlobalMethods.getCustomNameDaysForDay(_con, iCurrentDay, iCurrentMonth, _db);
                        // With no names in _totalNames and no custom entries, an alert crouton is
                        // shown and nothing starts; the permission check runs only when there is
                        // something to show.
                        if (_totalNames.isEmpty() && customDaybAsArrayList.isEmpty()) {
                            GlobalMethods.showTheCrouton(_fa, "ΔΕΝ ΥΠΑΡΧΟΥΝ ΟΝΟΜΑΣΤΙΚΕΣ ΕΟΡΤΕΣ ΣΗΜΕΡΑ", Style.ALERT);
                            return;
                        } else if (ContextCompat.checkSelfPermission(_con, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            testPermissionWide.setPermisionWide(1002);
                            return;
                        } else {
                            // Only _totalNames goes into the "NAMES" extra; the custom name days
                            // found above serve only as the emptiness check and are not passed on.
                            Intent i = new Intent(_fa, ContactsListActivity_Relative_ListView_CheckBox.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("NAMES", _totalNames);
                            i.putExtras(bundle);
                            i.putExtra("sAddsAreRemoved", _bIsAddFree);
                            // The activity is started from _con, which need not be an Activity,
                            // and starting one from a non-Activity context needs
                            // FLAG_ACTIVITY_NEW_TASK.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            _con.startActivity(i);
                        }
                        return;
                    } else if (!(position == 2)) {
                        theIntent = new Intent(_items.get(position).getIntent1());
                    } else {
                        // Index 2's target needs READ_CONTACTS; when it is missing the host gets
                        // code 1004 and nothing starts.
                        if (ContextCompat.checkSelfPermission(_con, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                            testPermissionWide.setPermisionWide(1004);
                            return;
                        } else {
                            theIntent = new Intent(_items.get(position).getIntent1());
                        }
                    }
                    // Shared tail for indices 1 to 3: the copied intent gets the new-task flag and
                    // the current ad-free flag, then starts.
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    _con.startActivity(theIntent);
                }
            });
            holder.rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tiles 2 to 4 act the same in every top row; building a new Intent from the
                    // stored one keeps the item's intent unchanged when the flag and extra are
                    // added.
                    Intent theIntent = new Intent(_items.get(position).getIntent2());
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    _con.startActivity(theIntent);
                }
            });
            holder.rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent theIntent = new Intent(_items.get(position).getIntent3());
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    _con.startActivity(theIntent);
                }
            });
            holder.rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent theIntent = new Intent(_items.get(position).getIntent4());
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    _con.startActivity(theIntent);
                }
            });
            // Each tile's long press shows its own description under its title; new listeners are
            // made on each bind, so a recycled row shows the text of its current position.
            holder.rl1.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc1(), _items.get(position).getTitle1()));
            holder.rl2.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc2(), _items.get(position).getTitle2()));
            holder.rl3.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc3(), _items.get(position).getTitle3()));
            holder.rl4.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc4(), _items.get(position).getTitle4()));
        }
        else { // remaining rows: rl3 and rl4 hidden, rl1 only when it has a title
            // Tile 1 is hidden when its title is the empty string; equals is called on the title,
            // so getTitle1 must not return null for these items.
            if (_items.get(position).getTitle1().equals("")) {
                holder.rl1.setVisibility(View.GONE);
            } else {
                holder.rl1.setVisibility(View.VISIBLE);
            }
            // Tile 2 is always shown on these rows, while tiles 3 and 4 are GONE and take no
            // space.
            holder.rl2.setVisibility(View.VISIBLE);
            holder.rl3.setVisibility(View.GONE);
            holder.rl4.setVisibility(View.GONE);

            // Tiles 3 and 4 are filled even though they are hidden, so their title and image
            // getters must still return values these setters accept.
            holder.title1.setText(_items.get(position).getTitle1());
            holder.icon1.setImageResource(_items.get(position).getImage1());
            holder.title4.setText(_items.get(position).getTitle4());
            holder.icon4.setImageResource(_items.get(position).getImage4());
            holder.title3.setText(_items.get(position).getTitle3());
            holder.icon3.setImageResource(_items.get(position).getImage3());
            holder.title2.setText(_items.get(position).getTitle2());
            holder.icon2.setImageResource(_items.get(position).getImage2());


            // Same theme table as the top rows, and the hidden tiles are styled as well.
            if (_iTheme == 0) {// blue
                holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title4.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl4.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                } else {
                    holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl4.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                    holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_blue));
                }
                holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.navy));

            } else if (_iTheme == 2) {// pink
                holder.title1.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title4.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title3.setTextColor(_con.getResources().getColor(R.color.white));
                holder.title2.setTextColor(_con.getResources().getColor(R.color.white));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl4.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                } else {
                    holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl4.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                    holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_pink));
                }
                holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.darkPink));
            } else {// black
                holder.title1.setTextColor(_con.getResources().getColor(R.color.black));
                holder.title4.setTextColor(_con.getResources().getColor(R.color.black));
                holder.title3.setTextColor(_con.getResources().getColor(R.color.black));
                holder.title2.setTextColor(_con.getResources().getColor(R.color.black));
                holder.ll.setBackgroundColor(_con.getResources().getColor(R.color.grey));
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    holder.rl1.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl4.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl3.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl2.setBackground(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                } else {
                    holder.rl1.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl4.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl3.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                    holder.rl2.setBackgroundDrawable(_con.getResources().getDrawable(R.drawable.main_list_btn_grey));
                }
            }

            // attach onClick listener to labels
            holder.rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On these rows tile 1 starts no activity; it asks the host to start a
                    // purchase, passing 100.
                    callback.startPurchase(100);
                }
            });
            holder.rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra is added before the flag here, the reverse of the top rows; the
                    // intent that starts ends up with both either way.
                    Intent theIntent = new Intent(_items.get(position).getIntent2());
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _con.startActivity(theIntent);
                }
            });
            holder.rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent theIntent = new Intent(_items.get(position).getIntent3());
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _con.startActivity(theIntent);
                }
            });
            holder.rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent theIntent = new Intent(_items.get(position).getIntent4());
                    theIntent.putExtra("sAddsAreRemoved", _bIsAddFree);
                    theIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    _con.startActivity(theIntent);
                }
            });
            // Long presses are attached to all four tiles, including hidden ones, which receive no
            // touches while GONE.
            holder.rl1.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc1(), _items.get(position).getTitle1()));
            holder.rl2.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc2(), _items.get(position).getTitle2()));
            holder.rl3.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc3(), _items.get(position).getTitle3()));
            holder.rl4.setOnLongClickListener(new TheLongClickListener(_items.get(position).getDesc4(), _items.get(position).getTitle4()));
        }

        // Send back the built view
        return view;
    }

    /**
     * Holds the description and title strings taken when the row was bound.
     */
    private class TheLongClickListener implements View.OnLongClickListener {
        String _sMsg;
        String _sTitle;

        public TheLongClickListener(String sMsg, String sTitle) {
            _sTitle = sTitle;
            _sMsg = sMsg;
        }

        /**
         * Returning true consumes the long press, so the tile's normal click handler does not also
         * fire when the finger lifts.
         */
        @Override
        public boolean onLongClick(View view) {
            makeAlertDialog(_sMsg, _sTitle);
            return true;
        }
    }

    /**
     * Builds and shows a new info dialog on _fa with the big info image, the given title and the
     * given message.
     */
    private void makeAlertDialog(String pMessage, String TitleMsg) {
        SweetAlertDialog pDialog;
        pDialog = new SweetAlertDialog(_fa, 4); // custom image dialog type
        // Back dismisses the dialog but a touch outside it does not, so a stray tap beside it
        // keeps it open.
        pDialog.setCancelable(true);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText(TitleMsg,0)
                .setCustomImage(R.drawable.info_big);
        pDialog.setContentText(pMessage,0);
        pDialog.show();
    }
}
