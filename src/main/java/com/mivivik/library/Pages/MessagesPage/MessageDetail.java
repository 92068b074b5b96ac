/*
 * Page fragment that only inflates the message detail layout; it binds no data and takes no
 * arguments, so newInstance returns a plain instance.
 */
package com.mivivik.library.Pages.MessagesPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.R;

public class MessageDetail extends BasePageFragment {




    public static MessageDetail newInstance() {
        return new MessageDetail();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_message_detail, container, false);
        return view;
    }


}
