/*
 * Lets the user say whether they have children and manage the children saved on the server. On
 * creation the page finds its views, sets up a horizontal list backed by ChildrenAdapter and loads
 * the children from the server. The radio group then shows or hides the list and the add button,
 * and switching to 'no children' asks the server to delete all of them. New children arrive
 * through addChild, which saves one child and reloads the list. ChildrenAdapter deletes single
 * rows and posts removeChild so the title follows the count. Both handlers need the page to be
 * registered on Event.Bus, which holds only between onResume and onPause.
 */
package com.mivivik.library.Pages.CardBenefit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.CardBenefit.adapters.ChildrenAdapter;
import com.mivivik.library.Pages.CardBenefit.events.AddChildEvent;
import com.mivivik.library.Pages.CardBenefit.models.ChildData;
import com.mivivik.library.Pages.CardBenefit.models.ChildrenList;
import com.mivivik.library.Pages.CardBenefit.models.ChildrenListModel;
import com.mivivik.library.Pages.CardBenefit.models.SaveChildResponse;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseResponse;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the radio listener, the click listener and the AddChildEvent handler itself, so all
 * three kinds of callback land on this one instance.
 */
public class SmykProgramRegisterSuccessfulPage extends BenefitPageFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, AddChildEvent {
    /**
     * Backs the children list; its item count decides whether the title shows and whether choosing
     * 'no children' triggers a removal on the server.
     */
    private ChildrenAdapter adapter;

    private Button exitButton, addChildButton;
    private RecyclerView childrenRecycler;
    private RadioGroup haveChildrenRadioGroup;
    private AppCompatRadioButton haveChildrenRadio, notHaveChildrenRadio;
    private TextView childrenTitle;
    /**
     * Made visible when each server request here starts and hidden again in that request's
     * callbacks.
     */
    private ProgressBar pbar;

    public static SmykProgramRegisterSuccessfulPage newInstance() {
        return new SmykProgramRegisterSuccessfulPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_join_program_register_successful, container, false);

        // Order matters: views must be found before listeners and the recycler use them, and the
        // adapter must exist before getListOfChildren fills it.
        findViews(view);
        setListeners();
        initRecycle();
        getListOfChildren();

        NavBarUtils.on(this)
                .setBottomBar()
                .setMenu()
                .commit();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and unregistered in onPause, so addChild and removeChild
        // events reach this page only in that window.
        Event.Bus.register(AddChildEvent.class, this);
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        childrenRecycler = view.findViewById(R.id.page_join_program_register_successful_children_list);
        haveChildrenRadioGroup = view.findViewById(R.id.page_join_program_register_successful_child_radio_group);
        haveChildrenRadio = view.findViewById(R.id.page_join_program_register_successful_radio_have_children);
        notHaveChildrenRadio = view.findViewById(R.id.page_join_program_register_successful_radio_not_have_children);
        addChildButton = view.findViewById(R.id.page_join_program_register_successful_add_child);
        childrenTitle = view.findViewById(R.id.page_join_program_register_successful_children_title);
        exitButton = view.findViewById(R.id.page_join_program_register_successful_exit);
        pbar = view.findViewById(R.id.progres_bar_add_child);
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        addChildButton.setOnClickListener(this);
        haveChildrenRadioGroup.setOnCheckedChangeListener(this);
        exitButton.setOnClickListener(this);
    }

    private void initRecycle() {
        adapter = new ChildrenAdapter();

        childrenRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        childrenRecycler.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // 'Have children' reveals the list and the add button; the title appears only when at
        // least one child is already loaded.
        if (i == R.id.page_join_program_register_successful_radio_have_children) {
            childrenRecycler.setVisibility(View.VISIBLE);
            addChildButton.setVisibility(View.VISIBLE);
            UI.visible(childrenTitle, adapter.getItemCount() > 0);
        } else {
            childrenRecycler.setVisibility(View.GONE);
            addChildButton.setVisibility(View.GONE);
            childrenTitle.setVisibility(View.GONE);
            // With rows loaded this deletes every child on the server; with none loaded no request
            // is sent here, and getListOfChildren covers that case later.
            if (adapter.getItemCount() > 0) {
                removeAllChildren();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == addChildButton) {
            AddChildDialog.newInstance().show();
        }

        if (view == exitButton) {
            NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go();
        }
    }


    /**
     * Only a success body clears the adapter; the title is hidden and the progress bar stopped
     * after any response or failure.
     */
    private void removeAllChildren() {
        pbar.setVisibility(View.VISIBLE);

        Rest.getServiceRest().removeAllChildren()
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // A non-2xx status or a missing body shows the generic API error; in
                        // TopToast calls here, 1 goes with success messages and 0 with errors.
                        if (!response.isSuccessful() || response.body() == null) {
                            TopToast.show(R.string.error_api, 0, 2500L);
                        } else if (response.body().isSuccess()) {
                            TopToast.show(response.body().getMessage(), 1, 2500L);
                            // Null makes the adapter fall back to an empty list.
                            adapter.setData(null);
                        } else
                            TopToast.show(response.body().getErrorsToString(), 0, 2500L);

                        childrenTitle.setVisibility(View.GONE);
                        pbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        pbar.setVisibility(View.GONE);
                        childrenTitle.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void addChild(ChildData data) {
        pbar.setVisibility(View.VISIBLE);

        Rest.getServiceRest().saveChild(data.getName(), data.getGender(), data.getBirthDate(),
                1, null, data.getRelationship(), data.getConsentE())
                .enqueue(new Callback<SaveChildResponse>() {
                    @Override
                    public void onResponse(Call<SaveChildResponse> call, Response<SaveChildResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // A 2xx reply without child data still counts as a failure and shows
                            // the server's message as an error.
                            if (response.body().getChildData() != null) {
                                pbar.setVisibility(View.GONE);

                                getListOfChildren();

                                TopToast.show(response.body().getMessage(), 1, 2500L);
                            } else {
                                pbar.setVisibility(View.GONE);
                                TopToast.show(response.body().getMessage(), 0, 2500L);
                            }
                        } else {
                            pbar.setVisibility(View.GONE);
                            TopToast.show(R.string.adding_child_failed, 0, 2500L);
                        }
                    }

                    @Override
                    public void onFailure(Call<SaveChildResponse> call, Throwable t) {
                        pbar.setVisibility(View.GONE);
                        TopToast.show(R.string.adding_child_failed, 0, 2500L);
                    }
                });
    }

    /**
     * Public so it can run again after a save. The adapter is filled only with a non-empty list,
     * so an empty or missing list leaves earlier rows and the title as they were.
     */
    public void getListOfChildren() {
        pbar.setVisibility(View.VISIBLE);

        Rest.getServiceRest().getChildrenList()
                .enqueue(new Callback<ChildrenList>() {
                    @Override
                    public void onResponse(Call<ChildrenList> call, Response<ChildrenList> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            if (response.body().getChildrenListModelList() != null
                                    && response.body().getChildrenListModelList().size() > 0) {
                                List<ChildrenListModel> childrenList = response.body().getChildrenListModelList();
                                adapter.setData(childrenList);

                                // The title follows the row count unless 'no children' is checked.
                                if (adapter.getItemCount() > 0 && !notHaveChildrenRadio.isChecked()) {
                                    childrenTitle.setVisibility(View.VISIBLE);
                                } else {
                                    childrenTitle.setVisibility(View.GONE);
                                }
                            }

                        } else {
                            TopToast.show(R.string.child_list_error, 0, 2500L);
                        }
                        pbar.setVisibility(View.GONE);
                        // Covers 'no children' chosen before the list arrived: onCheckedChanged
                        // then saw an empty adapter and sent no request, so the removal happens
                        // here once rows exist.
                        if (notHaveChildrenRadio.isChecked() && adapter.getItemCount() > 0) {
                            removeAllChildren();
                        }
                    }

                    @Override
                    public void onFailure(Call<ChildrenList> call, Throwable t) {
                        TopToast.show(R.string.adding_child_failed, 0, 2500L);
                        pbar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void removeChild() {
        if (adapter.getItemCount() > 0) {
            childrenTitle.setVisibility(View.VISIBLE);
        } else {
            childrenTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        // Unregistered before super.onPause, mirroring the registration after super.onResume.
        Event.Bus.unregister(AddChildEvent.class, this);
        super.onPause();
    }

    @Override
    public SpecialPage specialPage() {
        // Reports CardBenefit, not CardBenefitRegistered, the page the exit button leads to.
        return SpecialPage.CardBenefit;
    }

}
