package com.mivivio.eortologio.GLOBAL;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.mivivio.eortologio.R;
import com.mivivio.eortologio.dataTypes.EgkomiaStasisData;
import com.mivivio.eortologio.dataTypes.GiortiData;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class GlobalMethods
{
  	public static ArrayList<String> getGreekLishNames(Calendar calendar,Context context, boolean bUpperCase)
    {
    	ArrayList<String> arrayList= new ArrayList<String>();
        String [] splitString;
        InputStream is= context.getResources().openRawResource(R.raw.eortes_greeklish);
        // Calendar months are zero-based, so 5 March gives "5/3". This is matched as a line prefix
        // in the raw file.
        String strDate= calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1);
        BufferedReader reader;
        String str_tmp;
        try 
        {
        	reader = new BufferedReader(new InputStreamReader(is,"windows-1253"));
        	str_tmp = reader.readLine();
        	while (str_tmp != null && !str_tmp.startsWith(strDate))
        		str_tmp = reader.readLine();
        	if (str_tmp.length()>10)
        	{
        		// Names are taken between the first "(" and the first ")" and split on commas
        		// without trimming.
        		str_tmp = str_tmp.substring(str_tmp.indexOf("(")+1, str_tmp.indexOf(")"));
        		splitString = str_tmp.split(",");
        		for (int i=0;i<splitString.length;i++)
        		{
        			arrayList.add(splitString[i]);
        			// With bUpperCase each name is added three times: as read, lowercased and
        			// uppercased. For example, "Nikos" gives Nikos, nikos and NIKOS.
        			if (bUpperCase)
        			{
        				arrayList.add(splitString[i].toLowerCase());
        				arrayList.add(splitString[i].toUpperCase());
        			}
        		}
        	}
        	reader.close();
        	is.close();
        }
 		catch (UnsupportedEncodingException e){e.printStackTrace();}
		catch (IOException e) {e.printStackTrace();}
	    // The list is empty if an IOException occurs or the matched line is 10 characters or
	    // shorter.
	    return arrayList;
    }
    public static String convertToGreek(String name)
    {
    	// The whole-name exceptions are matched on the lowercased input before any letter mapping.
    	name = name.toLowerCase();
    	if (name.equals("giorgos") || name.equals("georgios"))
    		return "Γιωργος";
    	if (name.equals("eirhnh") || name.equals("eirini") || name.equals("irini") || name.equals("eirinh") || name.equals("irhnh"))
    		return "Ειρηνη";
    	if (name.equals("kostas") || name.equals("kwstas"))
    		return "Κωστας";
    	
    	// Digraphs are replaced before single letters, otherwise "ps" would turn into "πσ" and
    	// "th" into "τη".
    	name = name.replace("ps", "ψ");
    	name = name.replace("ks", "ξ");
    	name = name.replace("th", "θ");
    	name = name.replace("a", "α");
    	name = name.replace("b", "β");
    	name = name.replace("g", "γ");
    	name = name.replace("d", "δ");
    	name = name.replace("e", "ε");
    	name = name.replace("z", "ζ");
    	name = name.replace("h", "η");
    	name = name.replace("&", "θ");
    	name = name.replace("i", "ι");
    	name = name.replace("k", "κ");
    	name = name.replace("l", "λ");
    	name = name.replace("m", "μ");
    	name = name.replace("n", "ν");
    	name = name.replace("o", "ο");
    	name = name.replace("p", "π");
    	name = name.replace("r", "ρ");
    	name = name.replace("s", "σ");
    	name = name.replace("t", "τ");
    	name = name.replace("u", "υ");
    	name = name.replace("y", "u");
    	name = name.replace("f", "φ");
    	name = name.replace("x", "χ");
    	name = name.replace("w", "ω");
    	// A trailing σ becomes the final form ς, so "nikos" gives "νικος".
    	if (name.endsWith("σ"))
    		name=name.substring(0, name.length()-1)+"ς";
    	// A trailing ι becomes η, so "eleni" gives "ελενη".
    	if (name.endsWith("ι"))
    		name=name.substring(0, name.length()-1)+"η";
    	
    	return name;
    }
    
    public static Spanned getAkathistosPolytonicString (Context context, int nAkathistosPart)
	{
    	String str="";
		Spanned spanned=null;
		InputStream is = null;
		Resources res = context.getResources();
		// Part 0 is the kontakion and 1..4 are the stases. Any other value yields an empty
		// Spanned.
		if (nAkathistosPart == 0)
			is= res.openRawResource(R.raw.stasis_kontakio);
		else if (nAkathistosPart==1)
			is= res.openRawResource(R.raw.stasis_a);
		else if (nAkathistosPart==2)
			is= res.openRawResource(R.raw.stasis_b);
		else if (nAkathistosPart==3)
			is= res.openRawResource(R.raw.stasis_c);
		else if (nAkathistosPart==4)
			is= res.openRawResource(R.raw.stasis_d);
		else
			return Html.fromHtml("");
		try 
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
		    String strLine = reader.readLine();
		    while (strLine != null) 
		    {
		        // Lines are joined with no separator, so any line breaks must come from the HTML
		        // markup itself.
		        str+=strLine;
		        strLine = reader.readLine();
		    }
		    spanned = Html.fromHtml(str);
			
		}
		catch (Exception e) 
		{
			// On any failure the text read so far is shown, followed by a marker string.
			str +="Exception STR";
			spanned = Html.fromHtml(str);
		}
		return spanned;
	}
	public static ArrayList<EgkomiaStasisData> getEgkomiaStasis(Context context, int nStasis)
	{
		InputStream inputStream = null;
		InputStream inputTransliteration = null;
		Resources res = context.getResources();
		ArrayList<EgkomiaStasisData> arrayList = new ArrayList<EgkomiaStasisData>();
		// nStasis is 0..2 here, and any other value returns an empty list.
		if (nStasis == 0)
		{
			inputStream= res.openRawResource(R.raw.egkomia_a);
			inputTransliteration= res.openRawResource(R.raw.egkomia_a_trans);
		}
		else if (nStasis==1)
		{
			inputStream= res.openRawResource(R.raw.egkomia_b);
			inputTransliteration= res.openRawResource(R.raw.egkomia_b_trans);
		}
		else if (nStasis==2)
		{
			inputStream= res.openRawResource(R.raw.egkomia_c);
			inputTransliteration= res.openRawResource(R.raw.egkomia_c_trans);
		}
		else
			return arrayList;
		
		try 
		{
			String str_line = "";
			String str_tranliteration = "";
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
			BufferedReader trans_reader = new BufferedReader(new InputStreamReader(inputTransliteration,"UTF-8"));
		    str_line = reader.readLine();
		    str_tranliteration = trans_reader.readLine();
		    // The item count follows the main file. If the transliteration file is shorter, the
		    // remaining items get a null transliteration.
		    while (str_line != null) 
		    {
		    	EgkomiaStasisData oItem= new EgkomiaStasisData(str_line,str_tranliteration);
		    	arrayList.add(oItem);			    	
		        str_line = reader.readLine();
		        str_tranliteration = trans_reader.readLine();
		    }			
		}
		catch (Exception e) 
		{
		}
		// Exceptions are swallowed, so the items read before a failure are still returned.
		return arrayList;		
	}
	public static boolean isAudioFileExists(Context context, String strFileName)  
	{
		File file = new File(context.getFilesDir()+"/"+strFileName);
	    return file.exists();
	}
	/**
	 * nCurrentStasis is 1..4 and the part is 0..5, giving six files per stasis. Any other value
	 * returns "".
	 */
	public static String getAudioWebPathForStasis(int nCurrentStasis, int nCurrentPartOfStasis)
	{
	    String strPathWEB = "";	   		    
	    if (nCurrentStasis == 1)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "alpha.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "vita.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "gama.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "delta.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "epsilon.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "zita.mp3";	
	    }
	    else if (nCurrentStasis == 2)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "hta.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "thita.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "giota.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "kapa.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "lamda.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "mi.mp3";
	    }
	    else if (nCurrentStasis == 3)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "ni.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "ksi.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "omikron.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "pi.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "ro.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "sigma.mp3";
	    }
	    else if (nCurrentStasis == 4)
	    {
			if (nCurrentPartOfStasis==0)
				strPathWEB = "taf.mp3";
			else if (nCurrentPartOfStasis==1)
				strPathWEB = "ypsilon.mp3";
			else if (nCurrentPartOfStasis==2)
				strPathWEB = "fi.mp3";
			else if (nCurrentPartOfStasis==3)
				strPathWEB = "xi.mp3";
			else if (nCurrentPartOfStasis==4)
				strPathWEB = "psi.mp3";
			else if (nCurrentPartOfStasis==5)
				strPathWEB = "omega.mp3";
	    }
		return strPathWEB;
	}
	public static String getAudioWebPathForEgkomia(int nCurrentPartOfEgkomia)
	{
	    String strPathWEB = "";	   		    
		if (nCurrentPartOfEgkomia==0)
			strPathWEB = "egkomia_stasis_a.mp3";
		else if (nCurrentPartOfEgkomia == 1)
			strPathWEB = "egkomia_stasis_b.mp3";
		else if (nCurrentPartOfEgkomia == 2)
			strPathWEB = "egkomia_stasis_c.mp3";
		return strPathWEB;
	}
	private static String getDaysDiference(int nWant, int nFrom)
	{
		// The difference does not wrap across a year end. With nWant 365 and nFrom 1 the result is
		// "+ 364", not a negative count.
		int  nDiff = nWant-nFrom;	
		if (nDiff==0)
			return "ΣΗΜΕΡΑ";
		else if (nDiff==1)
			return "ΑΥΡΙΟ";
		else if (nDiff==2)
			return "ΜΕΘΑΥΡΙΟ";
		else if (nDiff==3)
			return "+ 3";
		else if (nDiff==4)
			return "+ 4";
		else if (nDiff==5)
			return "+ 5";
		else if (nDiff==6)
			return "+ 6";
		else if (nDiff==7)
			return "+ 7";
		else if (nDiff==-1)
			return "ΧΘΕΣ";
		else if (nDiff==-2)
			return "ΠΡΟΧΘΕΣ";
		else if (nDiff<=-3)
			return "- "+(nDiff*-1);
		else if (nDiff>7) 
			return "+ "+(nDiff);		
		else	
			return "";
	}
	public static String getGenethliaDaysDifference(Calendar userCalendar, Calendar todayCalendar)			
	{
		 return getDaysDiference(userCalendar.get(Calendar.DAY_OF_YEAR),todayCalendar.get(Calendar.DAY_OF_YEAR));
	}
	
	public static String getFBHeaderDaysDifference(String fbUserBirthDay, Calendar todayCalendar)
	{
		String 	strFullGreek = "";
		// Shorter strings return "". Non-numeric fields throw NumberFormatException from parseInt,
		// which is not caught here.
		if (fbUserBirthDay.length()>=5)
		{
			Calendar calendar = Calendar.getInstance();
			int nDay = Integer.parseInt(fbUserBirthDay.substring(0,2));
			int nMonth = Integer.parseInt(fbUserBirthDay.substring(3,5));
			// The first two-digit field is passed as the zero-based month and the second as the
			// day of month, so "03/15" gives 15 March of today's year.
			calendar.set(todayCalendar.get(Calendar.YEAR), nDay-1, nMonth);
			// Both sides are day-of-year values in the same year, so there is no wrapping across a
			// year end. For example, today on day 1 and a birthday on day 365 gives "ΣΕ 364
			// ΜΕΡΕΣ".
			int  nDiff = calendar.get(Calendar.DAY_OF_YEAR)-todayCalendar.get(Calendar.DAY_OF_YEAR);	
			if (nDiff==0)
				strFullGreek="ΣΗΜΕΡΑ";
			else if (nDiff==1)
				strFullGreek="ΑΥΡΙΟ";
			else if (nDiff==2)
				strFullGreek="ΜΕΘΑΥΡΙΟ";
			else if (nDiff==3)
				strFullGreek="ΣΕ 3 ΜΕΡΕΣ";
			else if (nDiff==4)
				strFullGreek="ΣΕ 4 ΜΕΡΕΣ";
			else if (nDiff==5)
				strFullGreek="ΣΕ 5 ΜΕΡΕΣ";
			else if (nDiff==6)
				strFullGreek="ΣΕ 6 ΜΕΡΕΣ";
			else if (nDiff==7)
				strFullGreek="ΣΕ 1 ΕΒΔΟΜΑΔΑ";	
			else if (nDiff==-1)
				strFullGreek="ΧΘΕΣ";
			else if (nDiff==-2)
				strFullGreek="ΠΡΟΧΘΕΣ";
			else if (nDiff<=-3)
				strFullGreek="ΠΡΙΝ ΑΠΟ "+(nDiff*-1)+" ΜΕΡΕΣ";
			else if (nDiff>7) 
				strFullGreek="ΣΕ "+(nDiff)+"  ΜΕΡΕΣ";
		}
		return strFullGreek;
	}
	public static String getFBStringQueryEortes(Calendar calendar, Context context, String strRequest)
	{
    	ArrayList<String> arrayList = new ArrayList<String>();
		String strDateID=calendar.get(Calendar.DAY_OF_MONTH)+"/"+(calendar.get(Calendar.MONTH)+1);

    	arrayList.addAll(getGreekLishNames(calendar,context,false));
		ArrayList<GiortiData> arrayFixed = new ArrayList<GiortiData>();
		arrayFixed=calculateKinitesEortes(calendar, context,false);
		for (int i=0;i<arrayFixed.size();i++)
		{
			if (arrayFixed.get(i).isSameDate(calendar))
				arrayList.addAll(getTotalNames(arrayFixed.get(i).getBuffer()));
		}
		arrayFixed = new ArrayList<GiortiData>();
		arrayFixed=calculateKinitesEortes(calendar, context,true);
		for (int i=0;i<arrayFixed.size();i++)
		{
			if (arrayFixed.get(i).isSameDate(calendar))
				arrayList.addAll(getTotalNames(arrayFixed.get(i).getBuffer()));
		}		
		arrayList.addAll(getTotalNames(getDateLine(strDateID, context)));
        // Callers get "" when no name matches the date and should treat that as having no query to
        // run.
        if (arrayList.size()<1)
        	return "";
        else
        {
        	StringBuffer query = new StringBuffer();
			// strRequest follows the trailing comma directly, so it must be one or more column
			// names.
			query.append("SELECT name,first_name,uid, birthday,birthday_date,"+strRequest);
			query.append(" FROM user");
			query.append(" WHERE uid in");
			query.append(" (SELECT uid2");
			query.append(" FROM friend");
			query.append(" WHERE uid1 = me()");
			query.append(")");
			// This is always true here, because an empty list has already returned.
			if (arrayList.size()>=1)
				query.append(" AND ( lower(first_name)=lower('"+arrayList.get(0)+"')  ");
			// Each further name is OR-ed as a case-insensitive match on first_name.
			for (int j=1;j<arrayList.size();j++)
				query.append("OR lower(first_name)=lower('"+arrayList.get(j)+"') ");
			query.append(")");
			return query.toString();
        }
	}

	public static String getFBFriendAge(String fbUserBirthDay)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>6)
		{
			Calendar calendar = new GregorianCalendar();
			// The age is the current year minus the year parsed from index 6 onward. The birthday
			// within the year is not considered.
			int nYear = Integer.parseInt(fbUserBirthDay.substring(6));
			strFullGreek =""+(calendar.get(Calendar.YEAR)-nYear);
		}
		return strFullGreek;
	}
	public static String getFBFullDate(String fbUserBirthDay)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>=5)
		{
			
			Calendar calendar = Calendar.getInstance();
			int nDay = Integer.parseInt(fbUserBirthDay.substring(0,2));
			int nMonth = Integer.parseInt(fbUserBirthDay.substring(3,5));
			calendar.set(calendar.get(Calendar.YEAR), nDay-1, nMonth);
			// As in the parse above, nMonth is printed as the day number and nDay-1 indexes the
			// month-name table. DAY_OF_WEEK-1 gives 0..6, with Sunday at 0.
			strFullGreek = GlobalConstants.sDaysName[calendar.get(Calendar.DAY_OF_WEEK)-1]+", "+nMonth+" "+GlobalConstants.sMonthsName_GEN[nDay-1]+" "+calendar.get(Calendar.YEAR);
		}
		return strFullGreek;
	}
	public static String getFBZodio(String fbUserBirthDay, Context context)
	{
		String 	strFullGreek = "";
		if (fbUserBirthDay.length()>=5)
		{
			
			Calendar calendar = Calendar.getInstance();
			int nDay = Integer.parseInt(fbUserBirthDay.substring(0,2));
			int nMonth = Integer.parseInt(fbUserBirthDay.substring(3,5));
			calendar.set(calendar.get(Calendar.YEAR), nDay-1, nMonth);
			strFullGreek = " ("+getTheZodio(calendar,context)+")";
		}
		return strFullGreek;
	}	
	public static boolean isOnline(Context context)  
	{
	    ConnectivityManager cm =	(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    // A null active network means there is no connection.
	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    if (netInfo != null && netInfo.isConnected()) 
	        return true;
	    return false;
	}
	public static void setAdds (Activity activity, final AdView adView, final int color)	
	{
		// Ads are requested only when Play services report SUCCESS.
		if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity.getBaseContext())==ConnectionResult.SUCCESS)
		{
			try
			{
				AdRequest adRequest = new AdRequest.Builder().build();
		        adView.loadAd(adRequest);
				adView.setAdListener(new AdListener()
				{
					@Override
					public void onAdLoaded()
					{
						adView.setVisibility(View.VISIBLE);
						try
						{
							// If setting the given color throws, the background falls back to
							// black.
							adView.setBackgroundColor(color);
						}
						catch (Exception e)
						{
							adView.setBackgroundColor(Color.BLACK);
						}
					}
					@Override
					public void onAdFailedToLoad(LoadAdError errorCode) 
					{
						super.onAdFailedToLoad(errorCode);
						// A failed reload does not hide an ad that is already showing.
						if (adView.getVisibility()!=View.VISIBLE)
						{
							adView.setVisibility(View.GONE);
						}
					}
				});
			}
			catch (OutOfMemoryError e){}
			catch (StackOverflowError e){}
			catch (Exception e){}
		}
	}
}
