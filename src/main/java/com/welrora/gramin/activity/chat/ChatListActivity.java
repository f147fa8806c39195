/*
 * Holds two lists on one screen and swaps between them. recChatList shows the user's
 * conversations, fetched in full from user_chat_list.php on each onResume. recUserList shows users
 * to start a chat with, fetched page by page from get_user_list_for_chat.php. showUserList flips
 * visibility, header and empty text, and Back closes the user list before it leaves the screen.
 * Paging keeps its state in userPage, isLoadingUsers and isLastUserPage; while a later page loads,
 * a null placeholder row sits at the end of userList until finishUserLoad takes it off.
 */
package com.welrora.gramin.activity.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welrora.gramin.BaseActivity;
import com.welrora.gramin.R;
import com.welrora.gramin.activity.auth.SplashActivity;
import com.welrora.gramin.adapter.chat.UserChatListAdapter;
import com.welrora.gramin.adapter.chat.UserListForChatAdapter;
import com.welrora.gramin.apiUtils.APICaller;
import com.welrora.gramin.databinding.ActivityChatListBinding;
import com.welrora.gramin.models.UserListForChatModel;
import com.welrora.gramin.models.chat.UserChatListModel;
import com.welrora.gramin.utils.GraminAppConstants;
import com.welrora.gramin.utils.MyPref;
import com.welrora.gramin.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's conversations, reloaded on every return so unread counts stay current. "New chat"
 * switches to a paged list of users to start a conversation with; both lists open MessageActivity.
 */
public class ChatListActivity extends BaseActivity implements View.OnClickListener {

    private ActivityChatListBinding binding;
    private Activity activity;
    /**
     * Passed to UserChatListAdapter. tvNoChat visibility is decided from this list after the
     * adapter's clearAll and addAll.
     */
    private final List<Object> chatList = new ArrayList<>();
    /**
     * Mutated here directly, followed by a notify call on the adapter. It may end with a null
     * loading row while a page after the first is fetched.
     */
    private final List<Object> userList = new ArrayList<>();
    private UserChatListAdapter chatAdapter;
    private UserListForChatAdapter userAdapter;
    private LinearLayoutManager userLayoutManager;
    /**
     * Zero-based page index sent as "page". It is raised before each further fetch and stepped
     * back when that fetch fails.
     */
    private int userPage = 0;
    /**
     * isLoadingUsers stops a second request while one is running. isLastUserPage stops paging
     * after an empty, refused or unreadable page.
     */
    private boolean isLoadingUsers, isLastUserPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashActivity.setLanguagePref(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_list);
        activity = this;

        chatAdapter = new UserChatListAdapter(activity, chatList);
        binding.recChatList.setLayoutManager(new LinearLayoutManager(activity));
        binding.recChatList.setAdapter(chatAdapter);

        userAdapter = new UserListForChatAdapter(activity, userList);
        userLayoutManager = new LinearLayoutManager(activity);
        binding.recUserList.setLayoutManager(userLayoutManager);
        binding.recUserList.setAdapter(userAdapter);
        binding.recUserList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only when scrolling down, with no load running and more pages possible,
                // once the last row is visible. For example, with 20 users loaded, position 19
                // coming into view requests page 1.
                if (!isLoadingUsers && !isLastUserPage && dy > 0
                        && userLayoutManager.findLastVisibleItemPosition() >= userList.size() - 1) {
                    // The null entry is the loading row. finishUserLoad removes it whatever the
                    // result.
                    userList.add(null);
                    userAdapter.notifyItemInserted(userList.size() - 1);
                    userPage++;
                    getUserList();
                }
            }
        });

        binding.back.setOnClickListener(this);
        binding.btnNewChat.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guests never send a request; the sign-in dialog shows again on every resume instead.
        if (MyPref.isUserExist()) {
            getChatList();
        } else {
            GraminAppConstants.openDialog(activity);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            onBackPressed();
        } else if (v == binding.btnNewChat) {
            showUserList(true);
        }
    }

    @Override
    public void onBackPressed() {
        // When the user list is open, Back first returns to the conversations instead of leaving.
        if (binding.recUserList.getVisibility() == View.VISIBLE) {
            showUserList(false);
        } else {
            super.onBackPressed();
        }
    }

    private void showUserList(boolean show) {
        binding.recUserList.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.recChatList.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.btnNewChat.setVisibility(show ? View.GONE : View.VISIBLE);
        // The no-chat text shows only when the conversation list is visible and empty.
        binding.tvNoChat.setVisibility(!show && chatList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.headerText.setText(show ? R.string.screens_chat_new : R.string.screens_chat_title);
        // The first open fetches page 0, and later opens reuse the users already loaded. A load
        // still running is not restarted. If page 0 came back empty, the list stays empty and each
        // reopen fetches it again.
        if (show && userList.isEmpty() && !isLoadingUsers) {
            userPage = 0;
            isLastUserPage = false;
            getUserList();
        }
    }

    private HashMap<String, String> headers() {
        HashMap<String, String> headers = new HashMap<>();
        // The same token header goes on both endpoints.
        headers.put("token", MyPref.getToken());
        return headers;
    }

    private void getChatList() {
        binding.progressBar.setVisibility(View.VISIBLE);
        APICaller.postRequestWithHeader("user_chat_list.php", headers(), new HashMap<>(), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.progressBar.setVisibility(View.GONE);
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // Cleared only once the body has parsed as JSON, so a refused or empty reply
                    // clears the list. A body that fails to parse leaves the old conversations on
                    // screen.
                    chatAdapter.clearAll();
                    JSONArray data = json.optJSONArray("data");
                    if (json.getString("status").equals("1") && data != null) {
                        List<UserChatListModel.DataBean> chats = new Gson().fromJson(data.toString(),
                                new TypeToken<List<UserChatListModel.DataBean>>() {
                                }.getType());
                        chatAdapter.addAll(new ArrayList<>(chats));
                    }
                    // Notified even when nothing was added, so a cleared list disappears from the
                    // screen.
                    chatAdapter.notifyDataSetChanged();
                    // While the user list is showing, the empty text stays hidden; showUserList
                    // sets it again on return.
                    boolean chatsShown = binding.recChatList.getVisibility() == View.VISIBLE;
                    binding.tvNoChat.setVisibility(chatsShown && chatList.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    private void getUserList() {
        isLoadingUsers = true;
        // Only page 0 uses the progress bar; later pages show the null row instead.
        if (userPage == 0) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(userPage));
        APICaller.postRequestWithHeader("get_user_list_for_chat.php", headers(), params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Runs first so the loading row is gone before new rows are appended.
                finishUserLoad();
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    JSONArray data = json.optJSONArray("data");
                    // An empty data array ends paging, the same as a status other than 1.
                    if (json.getString("status").equals("1") && data != null && data.length() > 0) {
                        List<UserListForChatModel.DataBean> users = new Gson().fromJson(data.toString(),
                                new TypeToken<List<UserListForChatModel.DataBean>>() {
                                }.getType());
                        // Taken after the placeholder is removed. For example, 20 users plus null
                        // become 20, and the new rows are inserted from position 20.
                        int start = userList.size();
                        userList.addAll(users);
                        userAdapter.notifyItemRangeInserted(start, users.size());
                    } else {
                        isLastUserPage = true;
                        if (userPage == 0) {
                            // A server message is shown only for the first page; a later empty
                            // page ends paging silently.
                            ToastUtils.showToast(activity, json.optString("msg"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // An unreadable reply, including a null body, also stops paging, so further
                    // scrolling does not ask again.
                    isLastUserPage = true;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                finishUserLoad();
                // Stepping back means the next scroll asks for the same page again. isLastUserPage
                // is left alone, so that retry stays possible.
                if (userPage > 0) {
                    userPage--;
                }
                ToastUtils.showToast(activity, getResources().getString(R.string.error_msg));
            }
        });
    }

    /** Ends a user-page load: hides the progress and removes the trailing loading row. */
    private void finishUserLoad() {
        isLoadingUsers = false;
        binding.progressBar.setVisibility(View.GONE);
        int last = userList.size() - 1;
        // Only a trailing null is removed. A page-0 load adds none, so it leaves the list as it
        // is.
        if (last >= 0 && userList.get(last) == null) {
            userList.remove(last);
            userAdapter.notifyItemRemoved(last);
        }
    }
}
