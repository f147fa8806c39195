/*
 * Shows suggested users in a RecyclerView, using one of three row layouts chosen by the mode
 * passed to the constructor, plus a spinner row while the next page loads. Each row shows a name
 * and picture, opens UserProfileV4Activity with the user id on tap, and has a Follow button that
 * is hidden when is_followed is "1". A follow tap calls APIOnClickFollowUser when
 * MyPref.isUserExist() is true and opens a dialog otherwise; each success adds one to the static
 * followCount. For paging, a caller adds a loader row with addLoading, then calls removeLading and
 * addAll with the next page; the loader is a DataBean whose user_id is "Loader".
 */
package com.welrora.gramin.fragment.samuday.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrora.gramin.R;
import com.welrora.gramin.databinding.CustomFollowersUserLayoutBinding;
import com.welrora.gramin.databinding.CustomSmudayNearMeSuggestedUserBinding;
import com.welrora.gramin.databinding.CustomSmudaySuggestedUserBinding;
import com.welrora.gramin.fragment.samuday.SuggestedUsers;
import com.welrora.gramin.fragment.samuday.userprofile.APIOnClickFollowUser;
import com.welrora.gramin.fragment.samuday.userprofile.UserProfileV4Activity;
import com.welrora.gramin.interfaces.ApiResponseListener;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;

import java.util.List;

public class SuggestedUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Kept so addAll can raise the view cache size of this RecyclerView to match the list.
     */
    RecyclerView recyclerview_followers;

    /**
     * Set true by addLoading and false by removeLading, so it shows whether a loader row was last
     * added or removed.
     */
    boolean isLoading = false;
    private static final int VIEW_TYPE_LOADING = 0;
    private static final int VIEW_TYPE_DATA_ADAPTER = 1;
    private static final int VIEW_TYPE_DATA_ACTIVITY = 2;
    private static final int VIEW_TYPE_NEAR_ME = 3;
    /**
     * Holds the layout mode from the constructor, not a row type; getItemViewType turns it into a
     * row type.
     */
    int viewType = VIEW_TYPE_LOADING;

    /**
     * Static, so it counts successful follows from every instance of this adapter, and nothing
     * here resets it.
     */
    public static int followCount = 0;

    /**
     * The caller's list is kept without a copy, so the caller and the adapter share every add,
     * remove and clear.
     */
    List<SuggestedUsers.DataBean> suggestedUsersList;

    public SuggestedUserAdapter(Activity activity, List<SuggestedUsers.DataBean> suggestedUsersList, RecyclerView recyclerView, int viewType) {
        this.activity = activity;
        this.suggestedUsersList = suggestedUsersList;
        recyclerview_followers = recyclerView;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row type inflates its own layout; the holder classes below bind to these layouts,
        // so each layout must match its binding class.
        switch (viewType) {
            case VIEW_TYPE_LOADING:
                return new CustomLoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_loading_layout, parent, false));
            case VIEW_TYPE_DATA_ADAPTER:
                return new UserViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_smuday_suggested_user, parent, false));
            case VIEW_TYPE_NEAR_ME:
                return new UserNearMeViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_smuday_near_me_suggested_user, parent, false));
            case VIEW_TYPE_DATA_ACTIVITY:
                return new UserActivityViewHolder(LayoutInflater.from(activity).inflate(R.layout.custom_followers_user_layout, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the row type from getItemViewType, not on the mode, so loader rows reach the
        // empty case and bind nothing.
        switch (getItemViewType(position)) {
            case VIEW_TYPE_LOADING:
                break;
            case VIEW_TYPE_DATA_ADAPTER:
                // The instanceof check means a holder of the wrong class is left unbound instead
                // of failing on the cast.
                if (holder instanceof UserViewHolder) {
                    UserViewHolder userViewHolder = (UserViewHolder) holder;
                    // The listeners below capture this DataBean, so a tap acts on the user bound
                    // at that moment; when a recycled holder is bound again, new listeners replace
                    // the old ones.
                    SuggestedUsers.DataBean dataBean = suggestedUsersList.get(position);
                    userViewHolder.binding.tvUsername.setText(dataBean.getName());
                    Glide.with(activity).load(dataBean.getImage())
                            .placeholder(R.drawable.ic_user).into(userViewHolder.binding.ivUserImage);

                    userViewHolder.binding.cardUserProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(activity, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUser_id());
                            activity.startActivity(intent);
                        }
                    });

                    // compareTo returning 0 means is_followed is exactly "1"; any other value,
                    // such as "0", shows the button.
                    if (dataBean.getIs_followed().compareTo("1") == 0) {
                        userViewHolder.binding.btnFollow.setVisibility(View.INVISIBLE);
                    } else {
                        // The button is made visible again here because a recycled holder may come
                        // from a followed row where it was hidden.
                        userViewHolder.binding.btnFollow.setVisibility(View.VISIBLE);
                        userViewHolder.binding.btnFollow.setText("Follow");
                    }

                    userViewHolder.binding.btnFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (MyPref.isUserExist()) {
                                // The button is passed along so the follow call can update that
                                // same view.
                                onClickFollowUser(view, dataBean.getUser_id(), userViewHolder.binding.btnFollow);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                }
                break;
            case VIEW_TYPE_NEAR_ME:
                if (holder instanceof UserNearMeViewHolder) {
                    UserNearMeViewHolder userViewHolder = (UserNearMeViewHolder) holder;
                    SuggestedUsers.DataBean dataBean = suggestedUsersList.get(position);
                    userViewHolder.binding.tvUsername.setText(dataBean.getName());
                    Glide.with(activity).load(dataBean.getImage())
                            .placeholder(R.drawable.ic_user).into(userViewHolder.binding.ivUserImage);


                    userViewHolder.binding.cardUserProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(activity, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUser_id());
                            activity.startActivity(intent);
                        }
                    });

                    // Uses the same is_followed rule as the suggested layout, applied to this
                    // layout's own button.
                    if (dataBean.getIs_followed().compareTo("1") == 0) {
                        userViewHolder.binding.btnFollow.setVisibility(View.INVISIBLE);
                    } else {
                        userViewHolder.binding.btnFollow.setText("Follow");
                    }

                    userViewHolder.binding.btnFollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (MyPref.isUserExist()) {
                                onClickFollowUser(view, dataBean.getUser_id(), userViewHolder.binding.btnFollow);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                }

                break;

            case VIEW_TYPE_DATA_ACTIVITY:
                if (holder instanceof UserActivityViewHolder) {
                    UserActivityViewHolder userViewHolder = (UserActivityViewHolder) holder;
                    SuggestedUsers.DataBean dataBean = suggestedUsersList.get(position);
                    userViewHolder.binding.username.setText(dataBean.getName());
                    Glide.with(activity).load(dataBean.getImage())
                            .placeholder(R.drawable.ic_user).into(userViewHolder.binding.userImage);


                    // In this layout the whole row opens the profile, not just a card view.
                    userViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(activity, UserProfileV4Activity.class);
                            intent.putExtra("userId", dataBean.getUser_id());
                            activity.startActivity(intent);
                        }
                    });

                    // In this layout the button is named btnUnfollow, but it shows "Follow" and
                    // sends the same follow request.
                    if (dataBean.getIs_followed().compareTo("1") == 0) {
                        userViewHolder.binding.btnUnfollow.setVisibility(View.INVISIBLE);
                    } else {
                        userViewHolder.binding.btnUnfollow.setText("Follow");
                    }

                    userViewHolder.binding.btnUnfollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (MyPref.isUserExist()) {
                                onClickFollowUser(view, dataBean.getUser_id(), userViewHolder.binding.btnUnfollow);
                            } else {
                                GraminAppConstants.openDialog(activity);
                            }
                        }
                    });
                }
                break;

            default:
                break;
        }

    }

    /**
     * Delegates the request to APIOnClickFollowUser with a null fourth argument; on success only
     * the static counter changes, and the bound DataBean keeps its old is_followed value.
     */
    public void onClickFollowUser(View view, String userId, Button button) {

        APIOnClickFollowUser.onClickFollow(view, activity, userId, null, button, new ApiResponseListener() {
            @Override
            public void onSuccess() {

                followCount++;

            }
        });
    }

    /**
     * Appends a placeholder row whose user_id is "Loader"; getItemViewType turns that row into a
     * spinner.
     */
    public void addLoading() {
        isLoading = true;
        final SuggestedUsers.DataBean userItem = new SuggestedUsers.DataBean();
        userItem.setUser_id("Loader");

        suggestedUsersList.add(userItem);

        //notify adapter
        Handler handler = new Handler();
        // The Handler uses the calling thread's Looper, so the insert notice is sent only after
        // the current message ends rather than during a RecyclerView layout or scroll pass.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The size is read when the posted task runs, so the notice names whichever row is
                // last at that time.
                notifyItemInserted(suggestedUsersList.size() - 1);
            }
        });

    }

    /**
     * Removes the loader only if it is the last row; for example, with ten users and a loader
     * (size 11), index 10 is removed and the adapter is told so.
     */
    public void removeLading() {
        isLoading = false;
        final int position = suggestedUsersList.size() - 1;
        // The empty-list case does nothing, which keeps the code from calling getItem(-1).
        if (suggestedUsersList.size() == 0) {

        } else if (getItem(position).getUser_id().equalsIgnoreCase("Loader")) {

            //remove item
            suggestedUsersList.remove(position);
            notifyItemRemoved(position);
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The loader check comes first; after that the mode maps as follows: mode 1 gives row type
        // 2 (the followers layout), mode 3 gives row type 3, and mode 0 or 2 gives row type 1 (the
        // suggested-user card).
        if (suggestedUsersList.get(position).getUser_id().equalsIgnoreCase("Loader")) {
            return VIEW_TYPE_LOADING;
        } else if (viewType == VIEW_TYPE_DATA_ADAPTER) {
            return VIEW_TYPE_DATA_ACTIVITY;
        } else if (viewType == VIEW_TYPE_NEAR_ME) {
            return VIEW_TYPE_NEAR_ME;
        } else {
            return VIEW_TYPE_DATA_ADAPTER;
        }
    }

    public void addAll(List<SuggestedUsers.DataBean> userList) {
        suggestedUsersList.addAll(userList);
        // Sets the cache size to the full item count, so off-screen rows keep their views, for
        // example 40 cached rows after two pages of 20.
        recyclerview_followers.setItemViewCacheSize(suggestedUsersList.size());
        notifyDataSetChanged();
    }

    /**
     * Clears the shared list, so the caller's list is emptied as well.
     */
    public void clearData() {
        suggestedUsersList.clear();
        notifyDataSetChanged();
    }

    /**
     * Has no bounds check, so an index outside the list throws.
     */
    public SuggestedUsers.DataBean getItem(int position) {
        return suggestedUsersList.get(position);

    }

    @Override
    public int getItemCount() {
        return suggestedUsersList.size();
    }

    protected class UserViewHolder extends RecyclerView.ViewHolder {
        CustomSmudaySuggestedUserBinding binding;

        public UserViewHolder(View itemView) {
            super(itemView);

            binding = CustomSmudaySuggestedUserBinding.bind(itemView);
        }
    }

    protected class UserActivityViewHolder extends RecyclerView.ViewHolder {

        CustomFollowersUserLayoutBinding binding;

        public UserActivityViewHolder(View itemView) {
            super(itemView);
            binding = CustomFollowersUserLayoutBinding.bind(itemView);
        }
    }


    protected class UserNearMeViewHolder extends RecyclerView.ViewHolder {

        CustomSmudayNearMeSuggestedUserBinding binding;

        public UserNearMeViewHolder(View itemView) {
            super(itemView);
            binding = CustomSmudayNearMeSuggestedUserBinding.bind(itemView);
        }
    }


    public class CustomLoadingViewHolder extends RecyclerView.ViewHolder {

        public CustomLoadingViewHolder(@NonNull View itemView) {

            super(itemView);
        }
    }

    /**
     * Declares a callback that receives a follow count.
     */
    public interface SuggestedUserInterface {
        void onFolloWSuccessCount(int followCount);
    }

}
