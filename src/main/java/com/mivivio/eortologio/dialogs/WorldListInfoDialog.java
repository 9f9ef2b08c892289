/*
 * A DialogFragment that shows a header, title and info text from its argument Bundle in the
 * dl_worlddays layout, with an OK button that dismisses it. newInstance puts the three strings
 * under the keys below, and onCreateDialog reads them back, so the texts are restored when the
 * fragment is re-created.
 */
package com.mivivio.eortologio.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.mivivio.eortologio.R;

public class WorldListInfoDialog extends DialogFragment {

    private static String WORLDDAYS_INFO = "WORLDDAYS_INFO";
    private static String WORLDDAYS_HEADER = "WORLDDAYS_HEADER";
    private static String WORLDDAYS_TITLE = "WORLDDAYS_TITLE";

    public static WorldListInfoDialog newInstance(String title, String info, String header) {
        WorldListInfoDialog myDialog = new WorldListInfoDialog();

        Bundle args = new Bundle();
        args.putString(WORLDDAYS_INFO, info);
        args.putString(WORLDDAYS_TITLE, title);
        args.putString(WORLDDAYS_HEADER, header);
        myDialog.setArguments(args);

        return myDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view must be set before the findViewById calls below, which look up views in
        // dl_worlddays.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setContentView(R.layout.dl_worlddays);

        String worlddayTitle = getArguments().getString(WORLDDAYS_TITLE);
        String worlddayInfo = getArguments().getString(WORLDDAYS_INFO);

        TextView title = (TextView) dialog.findViewById(R.id.textViewTitle);
        TextView info = (TextView) dialog.findViewById(R.id.textViewInfo);

        // The header string becomes the dialog's window title, while the title and info strings
        // fill the layout's two text views.
        dialog.setTitle(getArguments().getString(WORLDDAYS_HEADER));
        title.setText(worlddayTitle);
        info.setText(worlddayInfo);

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
