/*
 * A DialogFragment that shows a window header, a title and an info text, and dismisses itself when
 * OK is pressed. newInstance stores the three strings in the fragment's argument Bundle, and
 * onCreateDialog reads them back from there, so they are still present when the fragment is
 * re-created.
 */
package com.mivivio.eortologio.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mivivio.eortologio.R;

public class InfoMenuDialog extends DialogFragment {

    private static String WORLDDAYS_INFO = "WORLDDAYS_INFO";
    private static String WORLDDAYS_HEADER = "WORLDDAYS_HEADER";
    private static String WORLDDAYS_TITLE = "WORLDDAYS_TITLE";

    public static InfoMenuDialog newInstance(String title, String info, String header) {
        InfoMenuDialog myDialog = new InfoMenuDialog();

        Bundle args = new Bundle();
        args.putString(WORLDDAYS_INFO, info);
        args.putString(WORLDDAYS_TITLE, title);
        args.putString(WORLDDAYS_HEADER, header);
        myDialog.setArguments(args);

        return myDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls, which return views from
        // dl_info_menu.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.dl_info_menu);

        TextView title = (TextView) dialog.findViewById(R.id.textViewTitle);
        TextView info = (TextView) dialog.findViewById(R.id.textViewInfo);

        // The header becomes the window title, and the other two strings go into the layout's text
        // views.
        dialog.setTitle(getArguments().getString(WORLDDAYS_HEADER));
        title.setText(getArguments().getString(WORLDDAYS_TITLE));
        info.setText(getArguments().getString(WORLDDAYS_INFO));

        Button ok = (Button) dialog.findViewById(R.id.buttonOK);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return dialog;
    }

}
