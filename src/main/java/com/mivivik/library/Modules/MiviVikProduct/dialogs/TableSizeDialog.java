/*
 * newInstance stores the size table as a Serializable fragment argument. onCreateView reads it
 * back, puts its title on the top bar, and makes the back action dismiss the dialog. It then loads
 * the table's prepared HTML into the WebView.
 */
package com.mivivik.library.Modules.MiviVikProduct.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Rest.response.TableSizesResponse;
import com.mivivik.library.databinding.DialogProductTableSizeBinding;

/**
 * Full-screen dialog that shows one size table (its image or HTML) in a WebView under its title.
 */
public class TableSizeDialog extends AppLibFullScreenDialogFragment {

    private static final String ARG_TABLE = "table";

    public static TableSizeDialog newInstance(TableSizesResponse.Data table) {
        TableSizeDialog dialog = new TableSizeDialog();
        Bundle args = new Bundle();
        // Arguments survive fragment recreation, so the dialog must be created through newInstance
        // to have its table.
        args.putSerializable(ARG_TABLE, table);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogProductTableSizeBinding binding = DialogProductTableSizeBinding.inflate(inflater, container, false);
        // requireArguments throws when the fragment was created without newInstance.
        TableSizesResponse.Data table = (TableSizesResponse.Data) requireArguments().getSerializable(ARG_TABLE);

        binding.dialogProductTableSizeTopBar.setTitle(table.getTitle());
        binding.dialogProductTableSizeTopBar.setBackListener(view -> dismiss());
        // Relative URLs in the HTML resolve against AppConfig.API_SMYK; no history URL is set.
        binding.dialogProductTableSizeWebView.loadDataWithBaseURL(AppConfig.API_SMYK, table.getPreparedHtml(), "text/html", "UTF-8", null);
        return binding.getRoot();
    }
}
