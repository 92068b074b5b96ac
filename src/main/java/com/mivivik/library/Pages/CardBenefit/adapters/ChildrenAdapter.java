/*
 * Shows the children held on the server as rows with name, birth date and a gender-based portrait.
 * Each row's remove icon sends its own delete request for that child's id. On a reply whose status
 * is not the err_value string, the row is dropped locally and removeChild is posted on the
 * AddChildEvent bus so the hosting page can update its title. setData replaces the whole list when
 * the page reloads from the server.
 */
package com.mivivik.library.Pages.CardBenefit.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.Pages.CardBenefit.events.AddChildEvent;
import com.mivivik.library.Pages.CardBenefit.models.ChildrenListModel;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseResponse;
import com.mivivik.library.Rest.Rest;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildrenAdapter extends RecyclerView.Adapter<ChildrenAdapter.ViewHolder> {
    /**
     * Replaced as a whole by setData; the remove callback edits it in place.
     */
    private List<ChildrenListModel> data = new ArrayList<>();

    /**
     * Null becomes an empty list; the given list is kept, not copied, and the previous list is
     * emptied in place before the swap.
     */
    public void setData(List<ChildrenListModel> data) {
        List<ChildrenListModel> tmp = (data == null) ? new ArrayList<>() : data;
        this.data.clear();
        this.data = tmp;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_data, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The listener below captures this model, not the position, so the delete request and the
        // local removal target the child bound here even after rows shift.
        ChildrenListModel child = data.get(position);
        String firstName = data.get(position).getFirstName();
        String birthDate = data.get(position).getDateOfBirth();
        String gender = data.get(position).getGender();

        holder.name.setText(firstName);

        if (birthDate == null) {
            // A missing birth date shows the localized no_data text instead.
            holder.birthDate.setText(IM.context().getString(R.string.no_data));
        } else {
            holder.birthDate.setText(birthDate);
        }

        // Gender is compared with the localized boy string; any other value gets the girl
        // portrait.
        holder.childImage.setImageResource(gender.equals(IM.context().getString(R.string.boy)) ?
                R.drawable.boy : R.drawable.smyk_sample_portrait_kid_girl);

        holder.removeChild.setOnClickListener(v -> Rest.getServiceRest().removeChild(String.valueOf(child.getId()))
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // Success is judged by the status differing from the localized
                            // err_value string; a reply with that status changes nothing and shows
                            // no toast.
                            if (!response.body().getStatus().equals(IM.context().getString(R.string.err_value))) {
                                // Skips removal when the row is no longer in the current list, for
                                // example after setData swapped the list while the request ran.
                                if (data.contains(child)) {
                                    data.remove(child);
                                }
                                notifyDataSetChanged();
                                TopToast.show(R.string.child_deleted, 1, 2500L);
                                // Lets the registered page recheck its title against the new
                                // count.
                                Event.Bus.post(AddChildEvent.class).removeChild();
                            }
                        } else {
                            // A failed reply shows the server's error text when a body exists,
                            // otherwise a generic failure message.
                            if (response.body() != null) {
                                TopToast.show(response.body().getErrorsToString(), 0, 2500L);
                            } else {
                                TopToast.show(R.string.operation_failed, 0, 2500L);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        TopToast.show(R.string.operation_failed, 0, 2500L);
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView childImage, removeChild;
        public TextView name, birthDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            childImage = itemView.findViewById(R.id.item_child_data_child_image);
            removeChild = itemView.findViewById(R.id.item_child_data_remove);
            name = itemView.findViewById(R.id.item_child_data_name);
            birthDate = itemView.findViewById(R.id.item_child_data_birth_date);
        }
    }
}
