/*
 * Page that lists messages in a vertical RecyclerView with gray dividers between rows.
 */
package com.mivivik.library.Pages.MessagesPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Pages.MessagesPage.adapter.MessageAdapter;
import com.mivivik.library.R;

public class MessagesPage extends BasePageFragment {

    private MessageAdapter adapter;

    private RecyclerView recyclerView;

    public static MessagesPage newInstance() {
        return new MessagesPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_messages_page, container, false);
        recyclerView = view.findViewById(R.id.page_messages_page_list);
        // The adapter gets no data source here, so the rows shown depend entirely on
        // MessageAdapter's own fixed count and binding.
        adapter = new MessageAdapter();
        // A layout manager must be set before the list can lay out any rows; LinearLayoutManager
        // gives a vertical single-column list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        recyclerView.setAdapter(adapter);
        return view;
    }


}
