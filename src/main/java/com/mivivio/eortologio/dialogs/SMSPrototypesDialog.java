/*
 * Builds and shows a list of message templates for one phone number. initDialog creates a separate
 * Dialog with the dl_smsprototypes layout and fills it with one of two string arrays chosen by the
 * type flag. Tapping a template opens the messaging app with the number and that text. Continue
 * opens it with an empty body. Back only closes the list. This object holds the number, type and
 * context for initDialog.
 */
package com.mivivio.eortologio.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mivivio.eortologio.CursorAdapters.MySmsPrototypesSimpleAdapter;
import com.mivivio.eortologio.R;

public class SMSPrototypesDialog extends Dialog {

    Context _con;
    String _sPhone;
    int _type;
    /**
     * The window that initDialog actually fills and shows; content is set on this inner dialog,
     * not on this object.
     */
    Dialog dialog;

    // sms types for calling the class
    public static final int SMS_FOR_EORTES = 1;
    public static final int SMS_FOR_GENETHLIA = 2;

    public SMSPrototypesDialog(Context con,
                               String phone, int type) {
        super(con);

        _con = con;
        _sPhone = phone;
        _type = type; /* SMS_FOR_EORTES or SMS_FOR_GENETHLIA */
    }

    public void initDialog() {

        dialog = new Dialog(_con);
        dialog.setContentView(R.layout.dl_smsprototypes);

        Resources res = _con.getResources();
        // Stays null when _type matches neither constant and is passed to the adapter in that
        // state.
        String[] popupItems = null;

        TextView title = (TextView) dialog.findViewById(R.id.textViewTitle);

        title.setText(R.string.dialogTitleSmsPrototypes);
        dialog.setTitle(R.string.dialogHeaderSmsPrototypes);

        if (_type == SMS_FOR_EORTES) {
            popupItems = res.getStringArray(R.array.smsGiortiPrototypes);
        } else if (_type == SMS_FOR_GENETHLIA) {
            popupItems = res.getStringArray(R.array.smsGenethliaPrototypes);
        }

        ListView listView = (ListView) dialog
                .findViewById(R.id.listViewSmsPrototypes);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The template text is read from the tapped row's TextView rather than taken from
                // popupItems by position.
                TextView sms_prototype = (TextView) view
                        .findViewById(R.id.rowSMS_PROTOTYPE);
                sendSms(_sPhone, sms_prototype.getText().toString());
                dialog.dismiss();
            }
        });

        MySmsPrototypesSimpleAdapter adapter = new MySmsPrototypesSimpleAdapter(
                _con, R.layout.sms_prototypes_row, popupItems);
        listView.setAdapter(adapter);

        Button b1 = (Button) dialog.findViewById(R.id.buttonBack);

        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button b2 = (Button) dialog.findViewById(R.id.buttonContinue);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue sends no template: an empty body opens the messaging app with only the
                // number filled in.
                sendSms(_sPhone, "");
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    // Opens the messaging app with the given number and body
    private void sendSms(String sPhone, String sBodySms) {
        Intent smsIntent;
        try {
            smsIntent = new Intent(Intent.ACTION_VIEW);
            // An ACTION_VIEW intent with an "sms:" URI carries the number, and the "sms_body"
            // extra carries the text to prefill.
            smsIntent.setData(Uri.parse("sms:" + sPhone));
            smsIntent.putExtra("sms_body", sBodySms);
            _con.startActivity(smsIntent);

        } catch (Exception e) {
            Toast.makeText(_con, "ΑΔΥΝΑΤΗ Η ΑΠΟΣΤΟΛΗ SMS", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
